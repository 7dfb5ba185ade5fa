/*
 * Callback that lets a caller configure a nested RecyclerView for a given position.
 */
package co.jp.tallavia.utils.custom

import androidx.recyclerview.widget.RecyclerView

interface OnSubRecyclerView {
    fun configAdapter(view: RecyclerView, position: Int)
}
