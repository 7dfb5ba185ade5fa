/*
 * Chat message model that Firestore maps to and from documents. It has a field map for writes and
 * a display text that swaps non-text content types for sender-dependent placeholder strings from
 * ChatRepository. Optional file metadata formats the size and a one-month expiry.
 */
package co.jp.tallavia.ui.chat.model

import co.jp.tallavia.ui.chat.repository.ChatRepository
import co.jp.tallavia.utils.SELECTED_CHAT_USER

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@IgnoreExtraProperties
data class Message(
    val contentType: Int = 0,
    val id: String = "",
    var message: String = "",
    val ownerID: String = "",
    var timestamp: Long = 0L,
    var read: Boolean = false,
    var filename: String? = null
) : Serializable {

    /**
     * Lists each persisted field; metadata is left out, so it is never written through this map.
     */
    @Exclude fun toMap(): Map<String, Any?> {
        return hashMapOf(
            "contentType" to contentType,
            "id" to id,
            "message" to message,
            "ownerID" to ownerID,
            "timestamp" to timestamp,
            "read" to read,
            "filename" to filename
        )
    }

    /**
     * Marked transient, so Java serialization drops it and a deserialized copy has null metadata.
     */
    @Transient
    var metadata: Metadata? = null

    // Non-text messages are shown as a placeholder text that depends on the sender
    fun getGeneratedMessage(): String{
        // Type 0 returns the text as is, and 1, 2 and 3 pick attachment, location or PDF
        // placeholders. Any other type yields an empty string.
        return when (contentType) {
            0 -> message
            1-> {
                // Elvis binds tighter than ==, so the owner is compared with the selected user's
                // id or its fallback, and a match picks the sent text.
                if (ownerID == SELECTED_CHAT_USER?.id ?: "") {
                    ChatRepository().tmp_message_sent_attachment
                } else {
                    ChatRepository().tmp_message_received_attachment
                }
            }
            2-> {
                if (ownerID == SELECTED_CHAT_USER?.id ?: "") {
                    ChatRepository().tmp_message_sent_location
                } else {
                    ChatRepository().tmp_message_received_location
                }
            }
            3-> {
                if (ownerID == SELECTED_CHAT_USER?.id ?: "") {
                    ChatRepository().tmp_message_sent_pdf
                } else {
                    ChatRepository().tmp_message_received_pdf
                }
            }
            else -> ""
        }
    }

    data class Metadata(
        val filesize: Long = 0L,
        val createdAt: Date = Date(),
        val isDeleted: Boolean = true
    ){
        val filesizeString: String by lazy {
            // Thresholds are in bytes with 1024 per step, so 500 gives "1.0 kb", 1536 gives "1.50
            // kb" and 3145728 gives "3.00 mb". The decimal separator follows the default locale.
            when (filesize) {
                in 0..1024-> "1.0 kb"
                in 1025..1024*1024-> "${String.format("%.2f", 1.0F*filesize/1024)} kb"
                in 1024*1024+1..1024*1024*1024-> "${String.format("%.2f", 1.0F*filesize/1024/1024)} mb"
                else-> "${String.format("%.2f", 1.0F*filesize/1024/1024/1024)} gb"
            }
        }
        // Expires one month after creation
        val expireTimeString: String by lazy {
            // Calendar.add clamps to the month's end, so Jan 31 becomes Feb 28 or 29, and Mar 5
            // 14:30 formats as "〜4/5 14:30".
            val cal = Calendar.getInstance().apply {
                time = createdAt
                add(Calendar.MONTH, 1)
            }
            SimpleDateFormat("〜M/d HH:mm", Locale.JAPAN).format(cal.time)
        }
    }
}
