/*
 * Describes one question by its text, id, Int type and show flag, plus its selectable values.
 */
package co.jp.tallavia.model.member_setting

data class Question(
    val is_show: Int,
    val question: String,
    val question_id: Int,
    val type: Int,
    val values: ArrayList<Value>,
    var label: String = ""
)
