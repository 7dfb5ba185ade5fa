/*
 * Firestore chat conversation keyed by id, holding per-user integer values and the latest message.
 */
package co.jp.tallavia.ui.chat.model

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

import java.io.Serializable

@IgnoreExtraProperties
data class Conversation(
    val id: String = "",
    var users: HashMap<String, Int> = hashMapOf(),
    var lastMessage: Message? = null
) : Serializable {

    @Exclude fun toMap(): MutableMap<String, Any?> {
        return hashMapOf(
            "id" to id,
            "users" to users,
            "lastMessage" to lastMessage
        )
    }
}
