/*
 * Drives a chat conversation screen through LiveData fields the UI binds to, with ChatRepository
 * doing the storage and listening. fetchChatLog resolves or creates the conversation id, then
 * attaches the chat log listener, marks messages read and watches read status. Each send method
 * builds a Message with a random uppercase id, echoes it into chatLog locally and sends it through
 * a repository transaction. conversationId is shared state: methods that use it with !! need
 * fetchChatLog or retrieveConversationId to have set it first.
 */
package co.jp.tallavia.ui.chat.conversations

import android.location.Location
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.ui.chat.model.Document
import co.jp.tallavia.ui.chat.model.Message
import co.jp.tallavia.ui.chat.repository.ChatRepository
import co.jp.tallavia.ui.chat.utils.DateUtils
import co.jp.tallavia.utils.SELECTED_CHAT_USER
import co.jp.tallavia.utils.extensions.hideKeyboard
import com.google.firebase.firestore.DocumentChange
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConversationViewModel(private val repository: ChatRepository) : BaseViewModel() {
    var inputMessage = MutableLiveData<String>()
    var clear = MutableLiveData<Boolean>()
    var chatLog = MutableLiveData<Document>()
    var loadmore = MutableLiveData<Document>()
    val isReadMessage = MutableLiveData(false)
    /**
     * Stays null until fetchChatLog or retrieveConversationId assigns it; the !! uses below throw
     * if it is still null.
     */
    var conversationId: String? = null
    val attachmentDialog = MutableLiveData<Boolean>()
    val selectedMediaPath = MutableLiveData<Uri>()
    var selectedMediaType: Int = 0
    var otherId:String = ""
    /**
     * Becomes true about 1000 ms after construction; until then readAllMessage returns without
     * doing anything.
     */
    var isLoaded = false

    init {
        clear.value = true
        // Reading messages is only allowed once the screen has settled
        coroutineScope.launch {
            delay(1000)
            isLoaded = true
        }
    }

    /**
     * Falls back to an empty string when no chat user is selected.
     */
    fun userID(): String {
        return SELECTED_CHAT_USER?.id ?: ""
    }

    fun onInputMessageChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        inputMessage.value = s.toString()
    }

    fun fetchChatLog() {
        coroutineScope.launch {
            // A new id is made only when none is set; if the repository finds no existing one, a
            // random id is created locally instead.
            if (conversationId == null) {
                conversationId =
                    repository.getConversationId(userID(), otherId) ?: createConversationId()
            }
            // Listener, read marking and read-status watching all run on the same resolved id.
            repository.chatLogSnapshotListener(chatLog, conversationId!!)
            repository.readAllMessageTransaction(conversationId!!, userID())
            repository.getReadStatusMessage(isReadMessage, conversationId!!, otherId)
        }
    }

    fun loadmoreChatLog(startAfter: Long) {
        coroutineScope.launch {
            // Page results go to loadmore, separate from chatLog, so live updates and older pages
            // stay apart.
            repository.chatLogLoadmore(loadmore, conversationId!!, startAfter = startAfter)
        }

    }

    fun sendTextMessage(lastMessage: String) {
        coroutineScope.launch {
            clear.value = true
            // Input is cleared even when the text is blank, but nothing is sent then.
            if (lastMessage.trim().isNotEmpty() && lastMessage.trim().isNotBlank()) {
                retrieveConversationId()
                val timestamp = DateUtils.getTimestamp()
                // Type codes used here are 0 text, 1 image, 2 location and 3 PDF.
                val message = createMessage(userID(), 0, lastMessage, timestamp)
                addMessageToChatLogOffline(message)
                repository.sendMessageTransaction(conversationId!!, otherId, message)
            }
        }
    }

    fun listenMessageStatus() {
        coroutineScope.launch {
            repository.getReadStatusMessage(isReadMessage, conversationId!!, otherId)
        }
    }

    fun sendImage(fileUri: Uri?) {
        coroutineScope.launch {
            retrieveConversationId()
            val timestamp = DateUtils.getTimestamp()
            val message = createMessage(userID(), 1, "Attachment", timestamp)
            // The message id in the path gives each uploaded image its own file.
            val filepath = "93/$conversationId/Images/${message.id}.jpg"
            addMessageToChatLogOffline(message)
            repository.uploadFileToStorage(fileUri, filepath)
            // The local echo shows the text "Attachment"; the stored path replaces it only after
            // the upload returns.
            message.message = filepath
            repository.sendMessageTransaction(conversationId!!, otherId, message)
        }
    }

    fun sendLocation(location: Location?) {
        coroutineScope.launch {
            if (location == null) return@launch
            retrieveConversationId()
            val timestamp = DateUtils.getTimestamp()
            // For example, latitude 35.5 and longitude 139.25 give "35.5:139.25".
            val lastMessage = "${location.latitude}:${location.longitude}"
            val message = createMessage(userID(), 2, lastMessage, timestamp)
            delay(500)
            addMessageToChatLogOffline(message)
            repository.sendMessageTransaction(conversationId!!, otherId, message)
        }
    }

    fun sendPDF(fileUri: Uri?, fileName: String?) {
        coroutineScope.launch {
            if (fileUri == null) return@launch
            retrieveConversationId()
            val timestamp = DateUtils.getTimestamp()
            val message = createMessage(userID(), 3, "Attachment", timestamp)
            // Without a file name, the last path segment is used, so "/docs/a.pdf" gives "a.pdf".
            val filepath = "93/$conversationId/pdfs/${fileName ?: fileUri.path.toString().substring(fileUri.path.toString().lastIndexOf("/") + 1)}"
            message.filename = fileName ?: fileUri.path.toString().substring(fileUri.path.toString().lastIndexOf("/") + 1)
            repository.uploadFileToStorage(fileUri, filepath)
            message.message = filepath
            repository.sendMessageTransaction(conversationId!!, otherId, message)
            // The local echo comes after upload and send here, so the PDF appears only once both
            // finish.
            addMessageToChatLogOffline(message)
        }
    }

    suspend fun retrieveConversationId() {
        repository.getConversationId(userID(), otherId)
            .apply {
                // A null result or an unchanged id keeps the current listener; a new id removes
                // the old listener and refetches against it.
                if (this != null && this != conversationId) {
                    conversationId = this
                    repository.chatLogListenter?.remove()
                    fetchChatLog()
                }
            }
    }

    fun createMessage(userId: String, typeMessage: Int, lastMessage: String, timestamp: Long) =
        Message(
            typeMessage,
            UUID.randomUUID().toString().toUpperCase(Locale.ROOT),
            lastMessage, userId, timestamp
        )


    fun createConversationId() = UUID.randomUUID().toString().toUpperCase(Locale.ROOT)

    fun onAttachment(view: View) {
        view.context.hideKeyboard(view)
        attachmentDialog.value = true
    }

    fun onSend(view: View) {
        // Null input becomes an empty string, which sendTextMessage ignores.
        sendTextMessage(inputMessage.value ?: "")
    }

    fun addMessageToChatLogOffline(message: Message) {
        // Marked ADDED so the UI inserts it like a server change before the write is confirmed.
        chatLog.value = Document(DocumentChange.Type.ADDED, message)
    }

     fun readAllMessage() {
        if(!isLoaded) return
        coroutineScope.launch {
            repository.readAllMessageTransaction(conversationId!!, userID())
        }

    }
}
