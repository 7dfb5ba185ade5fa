/*
 * Callback for a tap on a list item, given the item's view and position.
 */
package co.jp.tallavia.utils.custom

import android.view.View

fun interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
