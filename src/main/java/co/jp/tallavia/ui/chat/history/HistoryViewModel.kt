package co.jp.tallavia.ui.chat.history

import androidx.lifecycle.MutableLiveData

import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.ui.chat.model.Conversation
import co.jp.tallavia.ui.chat.model.Document
import co.jp.tallavia.ui.chat.model.User
import co.jp.tallavia.ui.chat.repository.ChatRepository
import co.jp.tallavia.utils.SELECTED_CHAT_USER

import java.util.HashMap

import kotlinx.coroutines.launch

class HistoryViewModel(private val repository: ChatRepository) : BaseViewModel() {

    /**
     * User profile
     */
    var userProfile: Data? = null

    /**
     * Return the id of the selected chat user, or null if none is selected.
     */
    fun userID(): String? = SELECTED_CHAT_USER?.id

    /**
     * Sign-in result.
     */
    var signIn: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Property showing the list of historys. This list is created from the profile of the logged in user.
     */
    var histories: MutableLiveData<HashMap<String, MutableList<Document>>> = MutableLiveData()

    /**
     * Users snapshot listener.
     */
    var users: MutableLiveData<Document> = MutableLiveData()

    /**
     * All user objectss
     */
    var userObjects: MutableList<User> = mutableListOf()

    /**
     * Whether the title is shown.
     */
    var isShowTitle = false

    var title: String? = ""

    /**
     * Sign in with email and password, then start fetching the chat data.
     */
    fun signInWithEmailAndPassword(email: String, password: String) {
        coroutineScope.launch {
            // startFetch runs after the sign-in result is posted, whatever that result is. Nothing
            // is fetched unless userProfile was set before this call.
            signIn.value = repository.signInWithEmailAndPassword(email, password)
            startFetch()
        }
    }

    /**
     * Sign in with a custom token.
     * @param customToken
     */
    fun signInWithCustomToken(customToken: String?) {
        coroutineScope.launch {
            // Unlike email sign-in, this does not start fetching; call restartFetch afterwards if
            // data is needed.
            signIn.value = repository.signInWithCustomToken(customToken)
        }
    }

    /**
     * Load the users whose IDs are listed in the userProfile
     */
    fun getOwnerUser(callback: (List<User>) -> Unit) {
        coroutineScope.launch {
            // If userProfile is null, the callback is never invoked, so callers must not wait on
            // it.
            userProfile?.let { callback(repository.getUsers(it.getUIDs())) }
        }
    }

    /**
     * Listen to the user with the given ID; the callback receives null on failure.
     */
    fun getUser(uID: String, callback: (User?) -> Unit) {
        coroutineScope.launch {
            userProfile?.let {
                // Only registers a listener while a userProfile exists; the callback may fire once
                // per snapshot.
                repository.userSnapshot(uID) { result: Result<User?> ->
                    if (result.isSuccess) callback(result.getOrNull())
                    // On failure the callback gets null. A successful result can also pass null,
                    // so callers cannot tell a failure from an empty result.
                    if (result.exceptionOrNull() != null) callback(null)
                }
            }
        }
    }

    /**
     * Load the conversation based on the specified ID.
     */
    fun getConversation(conversationID: String, callback: (Conversation?) -> Unit) {
        coroutineScope.launch { callback(repository.getConversation(conversationID)) }
    }

    /**
     * Fetch all chat data.
     */
    private fun startFetch() {
        // Without a userProfile both listeners stay unregistered and users and histories never
        // update.
        userProfile?.let {
            repository.allUsersSnapshotListener(users)
            repository.historysSnapshotListener(histories, it.getUIDs())
        }
    }

    /**
     * Remove snapshot listeners and restart data fetching.
     */
    fun restartFetch() {
        // Stopping first cancels the old listeners so they do not run alongside the new ones, and
        // it empties userObjects before they are refilled.
        stopFetch()
        startFetch()
    }

    /**
     * Stop fetch the all chat data
     */
    private fun stopFetch() {
        userObjects.clear()
        repository.cancel()
    }

}
