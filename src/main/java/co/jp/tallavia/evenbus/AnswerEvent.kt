package co.jp.tallavia.evenbus

import co.jp.tallavia.model.support.Answer

/**
 * An answer picked in the support chatbot, with the id of the question it answers.
 */
data class AnswerEvent(val id: Int, val answer: Answer)
