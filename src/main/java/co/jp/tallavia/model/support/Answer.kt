/*
 * One chatbot answer option: text, index, action type and next-action string.
 */
package co.jp.tallavia.model.support

data class Answer(
    val action_next: String,
    val action_type: Int,
    val answer: String,
    val index: Int
)
