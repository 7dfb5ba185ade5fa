/*
 * Pairs a mutable list of Content with a total; nothing here ties total to list.size.
 */
package co.jp.tallavia.model.contents.content

data class Data(
    val list: ArrayList<Content>,
    val total: Int
)
