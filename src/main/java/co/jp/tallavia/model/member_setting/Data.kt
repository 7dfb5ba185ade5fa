/*
 * Holds the member-setting payload: two Int show flags, a title and the list of questions.
 */
package co.jp.tallavia.model.member_setting

data class Data(
    val is_show_birthday: Int,
    val is_show_gender: Int,
    val questions: List<Question>,
    val title: String
)
