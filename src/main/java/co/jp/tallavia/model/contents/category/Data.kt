/*
 * Pairs a mutable list of Category with a total; nothing here ties total to list.size.
 */
package co.jp.tallavia.model.contents.category

data class Data(
    val list: ArrayList<Category>,
    val total: Int
)
