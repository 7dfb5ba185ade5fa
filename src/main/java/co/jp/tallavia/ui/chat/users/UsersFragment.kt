/*
 * Shows the list of chat users and opens a conversation with the one tapped. onViewCreated builds
 * a UsersViewModel on a new ChatRepository, and configureViews starts the user listener and
 * attaches the adapter. configureViewModel passes each document change emitted by the users
 * LiveData to the adapter. A tap looks up the user at that position and navigates to the
 * conversation screen with that user in the arguments bundle.
 */
package co.jp.tallavia.ui.chat.users

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentUsersBinding
import co.jp.tallavia.ui.chat.model.User
import co.jp.tallavia.ui.chat.repository.ChatRepository
import co.jp.tallavia.utils.SELECTED_CHAT_USER
import co.jp.tallavia.utils.custom.OnItemClickListener
import kotlinx.coroutines.launch

class UsersFragment : BaseFragment(R.layout.fragment_users) {
    private lateinit var binding: FragmentUsersBinding
    private lateinit var viewModel: UsersViewModel
    /**
     * The adapter is created once per fragment instance, so its list survives view recreation
     * unless it is cleared.
     */
    private val userAdapter = UserAdapter()

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentUsersBinding
        viewModel = UsersViewModel(ChatRepository())
        viewModel.userId = SELECTED_CHAT_USER?.id ?: ""
        binding.viewModel = this.viewModel

        configureViews()
    }

    override fun configureActionBar() {
        setToolbarTitle(true, "Users")
    }

    fun configureViews() {
        viewModel.fetchAllUsers()
        binding.listUsers.adapter = userAdapter
        userAdapter.addOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item = userAdapter.getItem(position)
                goChat(item)
            }
        })
    }

    override fun configureViewModel() {
        viewModel.users.observe(this) {
            // A failure in changeItem, such as a document whose data is not a User, is printed and
            // dropped, so later changes still reach the list.
            try {
                userAdapter.changeItem(it)
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun goChat(otherUser: User) {
        viewModel.coroutineScope.launch {
            // The User is stored under other_user_key; bundleOf throws for value types it cannot
            // store, so User must be Parcelable or Serializable.
            findNavController().navigate(R.id.action_fragment_users_to_fragment_conversation, bundleOf("other_user_key" to otherUser) )
        }
    }

    override fun onDisport() {

    }
}
