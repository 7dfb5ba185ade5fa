/*
 * One answer a member gave, keyed by the question's id.
 */
package co.jp.tallavia.model.auth

data class Question(
    val answer: String,
    val question_id: Int
)
