/*
 * Holds a LiveData of user-document changes. fetchAllUsers starts the repository's all-users
 * snapshot listener in the base coroutine scope and gives it that LiveData to post into.
 */
package co.jp.tallavia.ui.chat.users

import androidx.lifecycle.MutableLiveData
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.ui.chat.model.Document
import co.jp.tallavia.ui.chat.repository.ChatRepository
import kotlinx.coroutines.launch

class UsersViewModel(private val repository: ChatRepository) : BaseViewModel() {
    var users = MutableLiveData<Document>()

    var userId: String = ""

    fun fetchAllUsers() {
        coroutineScope.launch {
            repository.allUsersSnapshotListener(users)
        }
    }
}
