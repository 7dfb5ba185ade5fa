/*
 * Groups a mutable list of menu items with an integer total.
 */
package co.jp.tallavia.model

import java.util.ArrayList

data class MenuItems(
    val list: ArrayList<MenuItem>,
    val total: Int
)
