/*
 * Pairs an Int id with a display title, one entry in a question's values list.
 */
package co.jp.tallavia.model.member_setting

data class Value(
    val id: Int,
    val title: String
)
