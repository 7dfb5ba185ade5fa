/*
 * Shows the chat history list for the signed-in profile and opens a conversation when a row is
 * tapped or when notification arguments point at one. onViewCreated stores the profile and title
 * in the view model, starts a custom-token sign-in, wires the adapter and search box, and reads
 * the notification ids from the arguments. configureViewModel runs login, whose signIn observer
 * picks the acting chat user in the global SELECTED_CHAT_USER and restarts fetching. The users and
 * histories observers then turn raw documents into History items for the adapter, with
 * viewModel.userObjects caching the users so history rows can be matched to them.
 */
package co.jp.tallavia.ui.chat.history

import android.view.View
import android.widget.SearchView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.ActionbarBinding
import co.jp.tallavia.databinding.FragmentHistoryBinding
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.ui.chat.model.Conversation
import co.jp.tallavia.ui.chat.model.History
import co.jp.tallavia.ui.chat.model.User
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.ui.chat.utils.setSupportsChangeAnimations
import co.jp.tallavia.utils.SELECTED_CHAT_USER
import co.jp.tallavia.utils.custom.OnItemClickListener
import co.jp.tallavia.utils.extensions.getTitleConfig
import co.jp.tallavia.utils.extensions.getUserProfile
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.log
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import co.jp.tallavia.utils.extensions.setTextOrHide
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : BaseFragment(R.layout.fragment_history) {
    private val viewModel: HistoryViewModel by viewModel()
    val historyAdapter = HistoryAdapter(this)

    private lateinit var binding: FragmentHistoryBinding

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentHistoryBinding
        // The profile is stored here because configureViewModel only starts login and the
        // notification lookup when it is non-null.
        viewModel.userProfile = getUserProfile()
        binding.viewModel = viewModel
        viewModel.title = requireContext().getTitleConfig()?.chat
        viewModel.isShowTitle = true
        configureViews()
        configureActionBar()
        // hasRemoteNotification needs all three ids, so the notification path runs only when the
        // arguments carry every one of them.
        rmOtherID = arguments?.getString("other_id")
        rmOwnerID = arguments?.getString("owner_id")
        rmConversationID = arguments?.getString("conversation_id")
    }

    override fun configureActionBar() {
        getSupportActionbar()?.setCustomView(R.layout.actionbar)
        // When the current custom view is not the app bar, a fresh action bar layout is inflated
        // and installed; this local binding shadows the fragment's binding field.
        if (getCustomView()?.id != R.id.appBar) {
            val binding: ActionbarBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.actionbar,
                null,
                false
            )
            getSupportActionbar()?.setCustomView(binding.root)
        }
        // The title is first set hidden, then set again further down using isShowTitle, which
        // onViewCreated sets to true.
        setToolbarTitle(false, viewModel.title ?: "")
        binding.header.setTextOrHide(viewModel.title)
        binding.header.setLargeTitleColor()
        val isAdmin = getUserProfile()?.isAdmin == true
        // The refresh control is enabled only for admin profiles, and tapping it opens the role
        // picker.
        setRefresh(isAdmin) {
            switchRole()
        }
        setToolbarTitle(viewModel.isShowTitle, viewModel.title ?: "")
        setAvatar(isActiveStamp() || isActiveIntroduction())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disables the refresh control and drops its callback once the view is gone.
        setRefresh(false, null)
    }

    fun configureViews() {
        binding.newChatFab.visibility = View.GONE
        // configureViews is run again after a role switch, so the search box follows the admin
        // flag of the newly selected chat user.
        binding.searchView.visibility =
            if (SELECTED_CHAT_USER?.isAdmin == true) View.VISIBLE else View.GONE
        requireContext().getUserProfile()?.let {
            // The profile's firebase_token is passed as the custom token for sign-in.
            it.firebase_token?.let { token ->
                viewModel.showLoading(true)
                viewModel.signInWithCustomToken(customToken = token)
            }
        }
        binding.listHistory.apply {
            setSupportsChangeAnimations(hasChangeAnimation = false)
            adapter = historyAdapter
        }
        historyAdapter.addOnItemClick(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                goChat(historyAdapter.getItem(position))
            }
        })
        binding.newChatFab.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_history_to_fragment_users)
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                log("searching", "submit: $query")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                log("searching", "typing: $newText")
                // Only text changes reach the adapter's filter; a submitted query is just logged.
                historyAdapter.filterString.value = newText
                return true
            }

        })
    }

    override fun configureViewModel() {
        viewModel.userProfile?.let { profile ->
            if (hasRemoteNotification()) {
                viewModel.showLoading(true)
                // When the owner, other user and conversation lookups all succeed, the chat opens
                // directly and the list stays behind it.
                genRemoteNotificationHistory { history ->
                    viewModel.showLoading(false)
                    if (history != null) {
                        goChat(history)
                    }
                }
            }
            login(profile)
        }

        viewModel.users.observe(this) { document ->
            try {
                if (viewModel.userProfile != null) {
                    // A document that does not hold a User throws here, and the catch below skips
                    // it.
                    val user = document.data as User
                    // Every user is cached, including the current one, so the histories observer
                    // can resolve the other participant.
                    viewModel.userObjects.add(user)
                    viewModel.userID()?.let {
                        if (user.id != it) {
                            SELECTED_CHAT_USER?.let { admin ->
                                val conversation = Conversation()
                                // Users other than the current ID become placeholder rows with an
                                // empty history id and a conversation that lists only that user,
                                // with a count of 0.
                                conversation.users[user.id] = 0
                                document.data = History(id = "", conversation = conversation, user = user)
                                historyAdapter.isAdmin = admin.isAdmin
                                historyAdapter.changeItem(document)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.histories.observe(this) { histories ->
            viewModel.userID()?.let { owner ->
                histories.filter { it.key == owner }.values.firstOrNull()?.let {
                    for (document in it) {
                        try {
                            val conversation = document.data as Conversation
                            // The other participant is the first key that is not the owner. For
                            // users {owner: 0, u2: 3} that key is u2. With no other key, first()
                            // throws and the catch skips the document.
                            val otherId = conversation.users.filterKeys { it != owner }.entries.first().key
                            val otherUser = viewModel.userObjects.firstOrNull { it.id == otherId }
                            if (otherUser != null) {
                                val history = History(id = conversation.id, conversation = conversation, user = otherUser)
                                document.data = history
                                historyAdapter.changeItem(document)
                            }
                            else {
                                // If the other user is not cached yet, the row still shows, backed
                                // by a User that carries only the id.
                                val idOnlyUser = User()
                                idOnlyUser.id = otherId
                                val history = History(id = conversation.id, conversation = conversation, user = idOnlyUser)
                                document.data = history
                                historyAdapter.changeItem(document)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    private fun login(profile: Data) {
        viewModel.showLoading(true)
        // Admins with a selected chat user refetch right away. Admins without one must pick a role
        // first. Non-admins act as themselves under the id "m_" plus their profile id, with the
        // admin flag false.
        viewModel.signIn.observe(this) { singIn ->
            log(TAG, "signIn : $singIn")
            if (profile.isAdmin) {
                if (SELECTED_CHAT_USER != null) {
                    viewModel.restartFetch()
                    viewModel.showLoading(false)
                } else {
                    switchRole()
                }
            } else {
                SELECTED_CHAT_USER = User("m_${profile.id}", profile.name, profile.avatar, false)
                viewModel.restartFetch()
                viewModel.showLoading(false)
            }
        }
    }

    fun goChat(history: History) {
        history.user?.let { other ->
            viewModel.userID()?.let { userID ->
                history.conversation.apply {
                    // The current user's count in the conversation is set to 0 before the chat
                    // opens.
                    users.remove(userID)
                    users[userID] = 0
                }
                // Rebinds every row so the count change shows in the list.
                historyAdapter.notifyItemRangeChanged(0, historyAdapter.itemCount)
                val bundle = bundleOf(
                    "other_user_key" to other,
                    "conversation_id_key" to if (history.conversation.id == "") null else history.conversation.id
                )
                findNavController().navigate(
                    R.id.action_fragment_history_to_fragment_conversation,
                    bundle
                )
            }
        }
    }

    private fun switchRole() {
        viewModel.getOwnerUser { owners ->
            if (owners.isNotEmpty()) {
                val dialog = ChatRoleDialog(context = requireContext(), users = owners)
                dialog.setOnSelected {
                    SELECTED_CHAT_USER = it
                    // Switching role empties the list before refetching, so rows from the previous
                    // role do not mix with the new ones.
                    historyAdapter.clearData()
                    viewModel.restartFetch()
                    setToolbarTitle(true, SELECTED_CHAT_USER?.name ?: "")
                    // Rerunning configureViews also repeats the custom-token sign-in and calls
                    // addOnItemClick again.
                    configureViews()
                }
                dialog.show()
            }
            viewModel.showLoading(false)
        }
    }


    //Remote Notification
    var rmOtherID: String? = null
    private var rmOwnerID: String? = null
    var rmConversationID: String? = null

    private fun hasRemoteNotification(): Boolean =
        rmOtherID != null && rmOwnerID != null && rmConversationID != null

    /**
     * Runs three chained asynchronous lookups: owner, then other user, then conversation. Any
     * missing result ends with completion(null).
     */
    private fun genRemoteNotificationHistory(completion: (History?) -> Unit) {
        if (!hasRemoteNotification()) {
            completion(null)
            return
        }
        val ownerID = rmOwnerID!!
        viewModel.getUser(uID = ownerID) { owner ->
            if (owner == null) {
                completion(null)
                return@getUser
            }
            // The owner becomes the selected chat user before the later lookups, so it stays
            // selected even if they return null.
            SELECTED_CHAT_USER = owner
            val otherID = rmOtherID!!
            viewModel.getUser(uID = otherID) { other ->
                if (other == null) {
                    completion(null)
                    return@getUser
                }
                val conversationID = rmConversationID!!
                viewModel.getConversation(conversationID = conversationID) { conversation ->
                    if (conversation == null) {
                        completion(null)
                        return@getConversation
                    }
                    // The History id is the conversation id taken from the arguments.
                    completion(History(id = rmConversationID!!, conversation = conversation, user = other))
                }
            }
        }
    }

    override fun onDisport() {}
}
