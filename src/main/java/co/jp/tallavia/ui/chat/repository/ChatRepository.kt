package co.jp.tallavia.ui.chat.repository

import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData

import co.jp.tallavia.ui.chat.model.Conversation
import co.jp.tallavia.ui.chat.model.Document
import co.jp.tallavia.ui.chat.model.Message
import co.jp.tallavia.ui.chat.model.User
import co.jp.tallavia.ui.chat.utils.DateUtils
import co.jp.tallavia.ui.chat.utils.FCMNotificationUtils
import co.jp.tallavia.utils.SELECTED_CHAT_USER

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.firestoreSettings
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.google.gson.Gson

import kotlinx.coroutines.tasks.await

import javax.inject.Inject

class ChatRepository @Inject constructor() {

    var allUsersListenter: ListenerRegistration? = null
    var chatLogListenter: ListenerRegistration? = null
    var readStatusListenter: ListenerRegistration? = null
    val tmp_message_sent_attachment = "写真を送信しました"
    val tmp_message_received_attachment = "写真を受信しました"
    val tmp_message_sent_location = "位置情報を送信しました"
    val tmp_message_received_location = "位置情報を受信しました"
    val tmp_message_sent_pdf = "PDFを送信しました"
    val tmp_message_received_pdf = "PDFを受信しました"

    val TAG = "ChatRepository"
    val firestore = Firebase.firestore
    val db = firestore.collection("clients").document("93")
    val storage = Firebase.storage

    val gson = Gson()

    var historysListenter: MutableList<ListenerRegistration> = mutableListOf()

    /////  For Login
    suspend fun signInWithEmailAndPassword(email: String, password: String): Boolean {
        return try {
            val task = FirebaseAuth.getInstance()
                .signInWithEmailAndPassword(email, password).await()
            // Firestore refuses new settings once started (db above starts it); the sign-in stands.
            runCatching { firestore.firestoreSettings = firestoreSettings { persistenceEnabled = false } }
            task.user?.let {
                true
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun signInWithCustomToken(customToken: String?): Boolean {
        if(customToken==null){
            return false
        }
        return try {
            val task = FirebaseAuth.getInstance()
                .signInWithCustomToken(customToken).await()
            // Firestore refuses new settings once started (db above starts it); the sign-in stands.
            runCatching { firestore.firestoreSettings = firestoreSettings { persistenceEnabled = false } }
            task.user?.let {
                true
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    //////  For Login

    suspend fun getConversationId(userId: String, otherId: String): String? {
        var conversationId: String? = null
        val task = db.collection("Conversations")
            .whereGreaterThanOrEqualTo("users.${userId}", 0)
            .get()
            .await()
        if (!task.isEmpty) {
            for (documentChange in task.documentChanges) {
                try {
                    val json = gson.toJson(documentChange.document.data).toString()
                    val conversation = gson.fromJson(json, Conversation::class.java)
                    if (conversation.users.containsKey(otherId)) {
                        conversationId = conversation?.id
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return conversationId
    }

    suspend fun getConversation(conversationId: String): Conversation? {
        var conversation: Conversation? = null
        val task = db.collection("Conversations")
            .whereEqualTo("id", conversationId)
            .get()
            .await()
        if (!task.isEmpty) {
            // Only the first matching conversation is used
            for (documentChange in task.documentChanges) {
                try {
                    val json = gson.toJson(documentChange.document.data).toString()
                    conversation = gson.fromJson(json, Conversation::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                break
            }
        }
        return conversation
    }

    fun getReadStatusMessage(
        isReadMessage: MutableLiveData<Boolean>,
        conversationId: String,
        userId: String
    ) {
        // One read-status listener at a time; cancel() removes the last.
        readStatusListenter?.remove()
        readStatusListenter = db.collection("Conversations")
            .document(conversationId)
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                if (snapshot?.data != null) {
                    snapshot.toObject(Conversation::class.java)?.users?.let { users ->
                        isReadMessage.value = (users[userId] == 0)
                    }
                } else {
                    isReadMessage.value = false
                }
            }
    }

    suspend fun getUsers(uIDs: List<String>): List<User> {
        val snapshot = db.collection("Users")
            .whereIn("id", uIDs)
            .whereEqualTo("disabled", false)
            .get()
            .await()

        val users = mutableListOf<User>()
        if (!snapshot.isEmpty) {
            for (documentChange in snapshot.documentChanges) {
                try {
                    val json = gson.toJson(documentChange.document.data).toString()
                    val user: User = gson.fromJson(json, User::class.java)
                    users.add(user)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        return users
    }

    /////  For Send
    fun sendMessageTransaction(conversationId: String, otherId: String, message: Message) {
        val ref = db.collection("Conversations").document(conversationId)
        val task = firestore.runTransaction { transaction ->
            // Stamped first, so the conversation's lastMessage carries the same time as the message.
            message.timestamp = DateUtils.getTimestamp()
            val snapshot = transaction.get(ref)
            val json = gson.toJson(snapshot.data).toString()
            val conversation = gson.fromJson(json, Conversation::class.java)
            val result = if (conversation == null) {
                createConversation(conversationId, otherId, message)
            } else {
                updateConversation(conversation, otherId, message)
            }
            transaction.set(ref, result.toMap())
            transaction.set(
                ref.collection("Messages").document(message.id),
                message.toMap()
            )
        }
        task.addOnSuccessListener {
            Log.d(TAG, "sendTextTransaction success: $it")
            pushNotification(conversationId, otherId, message)
        }.addOnFailureListener {
            Log.w(TAG, "sendTextTransaction failure.", it)
        }
    }

    private fun pushNotification(conversationId: String, otherId: String, message: Message) {
        userSnapshot(SELECTED_CHAT_USER?.id ?: "") { result ->
            if (result.isSuccess) {
                val user: User = result.getOrThrow()
                userSnapshot(otherId) { otherResult ->
                    if (otherResult.isSuccess) {
                        val other = otherResult.getOrThrow()
                        FCMNotificationUtils.getInstance().push(
                            null,
                            "'${other.id}' in topics",
                            user.name,
                            when (message.contentType) {
                                0 -> message.message
                                1 -> ChatRepository().tmp_message_received_attachment
                                2 -> ChatRepository().tmp_message_received_location
                                3 -> ChatRepository().tmp_message_received_pdf
                                else -> ""
                            },
                            mapOf(
                                "conversation_id" to conversationId,
                                "type" to FCMNotificationUtils.getInstance().REMOTE_NOTIFICATION_TYPE_CHAT,
                                "from_user" to user.id,
                                "to_user" to other.id
                            )
                        )
                    }
                }
            }
        }
    }

    fun createConversation(
        conversationId: String,
        otherId: String,
        message: Message
    ): Conversation {
        val users: HashMap<String, Int> = hashMapOf()
        users[message.ownerID] = 0
        users[otherId] = 1
        val uids = mutableListOf<String>()
        uids.add(message.ownerID)
        uids.add(otherId)
        return Conversation(conversationId, users, message)
    }

    fun updateConversation(
        conversation: Conversation,
        otherId: String,
        message: Message
    ): Conversation {
        var unreadCount = conversation.users.getValue(otherId)
        ++unreadCount
        conversation.users = hashMapOf()
        conversation.users[message.ownerID] = 0
        conversation.users[otherId] = unreadCount
        conversation.lastMessage = message
        return conversation
    }
    /////  For Send

    fun readAllMessageTransaction(conversationId: String, userId: String) {
        val ref = db.collection("Conversations").document(conversationId)
        firestore.runTransaction { transaction ->
            val snapshot = transaction.get(ref)
            val json = gson.toJson(snapshot.data).toString()
            var conversation = gson.fromJson(json, Conversation::class.java)
            conversation?.let {
                it.users.remove(userId)
                it.users[userId] = 0
                transaction.set(ref, conversation.toMap())
            }

            conversation
        }.addOnSuccessListener {
            Log.d(TAG, "readAllMessageTransaction success: $it")
        }.addOnFailureListener {
            Log.w(TAG, "readAllMessageTransaction failure.", it)
        }
        db.collection("Conversations")
            .document(conversationId)
            .collection("Messages")
            .get()
            .addOnCompleteListener { }
    }

    suspend fun uploadFileToStorage(
        fileUri: Uri?,
        storagePath: String
    ) {
        fileUri?.let {
            val fileRef = storage.reference.child(storagePath)

            val uploadTask = fileRef.putFile(it).await()

            val result = fileRef.downloadUrl.await()


            Log.d(TAG, "filePath $it")
            Log.d(TAG, "public link $result")
        }
    }

    fun allUsersSnapshotListener(dataUser: MutableLiveData<Document>) {

        val selectedUser = SELECTED_CHAT_USER ?: return

        var query: Query

        if (!selectedUser.isAdmin) {
            query = db.collection("Users")
                .whereEqualTo("isAdmin", true)
                .whereEqualTo("disabled", false)
                .orderBy("order", Query.Direction.ASCENDING)
        } else {
            query = db.collection("Users")
                .whereEqualTo("isAdmin", false)
                .whereEqualTo("disabled", false)
        }

        allUsersListenter = query.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            for (documentChange in snapshot!!.documentChanges) {
                try {
                    val user: User =
                        gson.fromJson(gson.toJson(documentChange.document.data).toString(), User::class.java)
                    if (user.id != SELECTED_CHAT_USER!!.id) {
                        val document = Document(documentChange.type, user)
                        dataUser.value = document
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun userSnapshot(userID: String, block: (Result<User>) -> Unit) {
        val docRef = db.collection("Users")
        docRef.document(userID).get()
            .addOnSuccessListener { document ->
                try {
                    if (document != null && document.exists()) {
                        Log.d(TAG, "DocumentSnapshot data: ${document.data}")
                        try {
                            val json = gson.toJson(document.data).toString()
                            block(Result.success(gson.fromJson(json, User::class.java)))
                        } catch (e: Exception) {
                            throw e
                        }
                    } else {
                        throw Exception("No such document")
                    }
                } catch (e: Exception) {
                    // A missing or unreadable user is a failure for the caller, not a crash.
                    block(Result.failure(e))
                }
            }
            .addOnFailureListener { exception ->
                block(Result.failure(exception))
            }
    }

    fun historysSnapshotListener(
        historys: MutableLiveData<HashMap<String, MutableList<Document>>>,
        uIDs: List<String>
    ) {
        for (userId in uIDs) {
            val query = db.collection("Conversations")
                .whereGreaterThanOrEqualTo("users.${userId}", 0)
            historysListenter.add(
                query.addSnapshotListener { snapshot, e ->
                    if (e != null) {
                        return@addSnapshotListener
                    }
                    val conversations = mutableListOf<Document>()
                    for (documentChange in snapshot!!.documentChanges) {
                        try {
                            val conversation: Conversation =
                                gson.fromJson(
                                    gson.toJson(documentChange.document.data).toString(),
                                    Conversation::class.java
                                )
                            if (conversation?.lastMessage != null) {
                                val document = Document(documentChange.type, conversation)
                                conversations.add(document)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    try {
                        if (conversations.size > 1)
                            conversations.sortBy {
                                (it.data as Conversation).lastMessage?.timestamp
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val data: HashMap<String, MutableList<Document>> = hashMapOf()
                    data[userId] = conversations
                    historys.value = data
                }
            )
        }
    }

    /////  For Chat Log
    fun chatLogSnapshotListener(chatLog: MutableLiveData<Document>, conversationId: String) {
        val query: Query = db.collection("Conversations")
            .document(conversationId)
            .collection("Messages")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(LIMIT)

        chatLogListenter = query.addSnapshotListener { snapshot, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            for (i in (0..snapshot!!.documentChanges.lastIndex).reversed()) {
                try {
                    val documentChange = snapshot!!.documentChanges[i]
                    val message: Message =
                        gson.fromJson(
                            gson.toJson(documentChange.document.data).toString(),
                            Message::class.java
                        )
                    if (documentChange.type == DocumentChange.Type.ADDED) {
                        val document = Document(documentChange.type, message)
                        chatLog.value = document
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun chatLogLoadmore(loadmore: MutableLiveData<Document>, conversationId: String, startAfter: Long) {
        db.collection("Conversations")
            .document(conversationId)
            .collection("Messages")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(LIMIT)
            .startAfter(startAfter)
            .get()
            .addOnSuccessListener { snapshot ->
                if (snapshot!!.documentChanges.lastIndex >= 0) {
                    for (i in (0..snapshot!!.documentChanges.lastIndex)) {
                        try {
                            val documentChange = snapshot!!.documentChanges[i]
                            val message: Message =
                                gson.fromJson(
                                    gson.toJson(documentChange.document.data).toString(),
                                    Message::class.java
                                )
                            loadmore.value = Document(documentChange.type, message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (snapshot.documentChanges.lastIndex < 0) {
                    loadmore.value = null
                }
            }
            .addOnFailureListener { exception ->
                exception.printStackTrace()
            }
    }
    /////  For Chat Log

    fun clearPersistence() {
        firestore.clearPersistence()
    }

    fun cancel() {
        allUsersListenter?.remove()
        for (listener in historysListenter) {
            listener.remove()
        }
        historysListenter.clear()
        chatLogListenter?.remove()
        readStatusListenter?.remove()
    }

    companion object {
        const val LIMIT = 25L
    }
}
