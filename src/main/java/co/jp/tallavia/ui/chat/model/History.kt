/*
 * Serializable record pairing a conversation with an optional user, keyed by id.
 */
package co.jp.tallavia.ui.chat.model

import java.io.Serializable

data class History(
    val id: String,
    var conversation: Conversation,
    var user: User?
) : Serializable
