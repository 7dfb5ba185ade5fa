/*
 * Holds a count and a last time that stays a raw string, unparsed here.
 */
package co.jp.tallavia.model.new_count

data class Data(
    val count: Int,
    val last_time: String
)
