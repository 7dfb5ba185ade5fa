/*
 * One chatbot question; answer defaults to null, so readers must handle absence.
 */
package co.jp.tallavia.model.support

data class Question(
    val id: Int,
    val question: String,
    val answer: List<Answer>? = null
)
