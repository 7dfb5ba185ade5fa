/*
 * Groups New items with a total count and a time string.
 */
package co.jp.tallavia.model

data class News(
    val list: ArrayList<New>,
    val total: Int,
    val time:String
)
