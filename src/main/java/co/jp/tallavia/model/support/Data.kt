/*
 * Chatbot payload: the question list plus the start value, both required.
 */
package co.jp.tallavia.model.support

data class Data(
    val question: List<Question>,
    val start: Int
)
