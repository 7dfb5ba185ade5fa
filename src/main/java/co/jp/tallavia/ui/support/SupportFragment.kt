/*
 * Runs a scripted support chatbot: the view model loads a script, the first question is shown, and
 * the user's answers and the bot's follow-ups are added as they arrive over EventBus.
 * configureViewModel watches the chatbot resource and starts the conversation on SUCCESS.
 * onAnswerEvent receives events only between onStart and onStop. It records each answer id in
 * listIdAnswer so that a repeated event is ignored, adds the answer as a user row, and after one
 * second acts on the answer's action_type. Every restart clears listIdAnswer and the adapter
 * together.
 */
package co.jp.tallavia.ui.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentSupportBinding
import co.jp.tallavia.evenbus.AnswerEvent
import co.jp.tallavia.model.support.Question
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.ui.support.model.Faq
import co.jp.tallavia.utils.extensions.showError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportFragment : BaseFragment(R.layout.fragment_support) {

    /**
     * Assigned in onViewCreated; scrollToEnd and onAnswerEvent read it, so they must not run
     * before then.
     */
    lateinit var binding: FragmentSupportBinding
    private val viewModel: SupportViewModel by viewModel()
    /**
     * Koin supplies the adapter instead of this fragment building one.
     */
    private val adapter: SupportAdapter by inject()

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentSupportBinding
        binding.viewModel = viewModel
        binding.listsupport.adapter = adapter
        binding.newMessageFab.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_support_to_navigation_conversation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clearing before the load means the list starts empty each time the activity is created.
        viewModel.listIdAnswer.clear()
        adapter.clearData()
        viewModel.loadChatbot()
    }

    override fun configureViewModel() {
        viewModel.chatbot.observe(this, {
            // The spinner is switched off on every emission, and only LOADING turns it back on, so
            // ERROR and SUCCESS both leave it hidden.
            viewModel.showLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.ERROR -> {
                    showError(message = it.message!!)
                }
                Status.SUCCESS -> {
                    startChatBot()
                }
            }
        })
    }

    /**
     * action_type codes that onAnswerEvent dispatches on.
     */
    companion object {
        val TYPE_TEXT = 0
        val TYPE_NEXT = 1
        val TYPE_EMAIL = 2
        val TYPE_CALL = 3
        val TYPE_RESET = 4
    }

    fun startChatBot() {
        viewModel.listIdAnswer.clear()
        adapter.clearData()
        viewModel.chatbot.value?.let {
            val questions = it.data?.data?.question
            // The start id defaults to 1 when it is missing. For example, with start 3 the
            // question whose id is 3 becomes the first admin row; if no question has that id, the
            // list stays empty.
            val start = it.data?.data?.start ?: 1
            questions?.filter {
                it.id == start
            }?.firstOrNull()?.let {
                adapter.addItem(Faq(true, it))
            }
        }
    }

    /**
     * MAIN thread mode keeps adapter changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerEvent(event: AnswerEvent) {
        // An answer id already in listIdAnswer is dropped, so the same answer event adds nothing
        // twice.
        if (!viewModel.listIdAnswer.contains(event.id)) {
            viewModel.listIdAnswer.add(event.id)
            adapter.addItem(Faq(false, event.answer.answer))
            scrollToEnd()
            binding.listsupport.scrollToPosition(adapter.itemCount)
            viewModel.coroutineScope.launch {
                // The bot's reply follows one second after the user row.
                delay(1000)
                when (event.answer.action_type) {
                    TYPE_TEXT -> {
                        // Shows action_next as plain text inside a made-up Question with id -1.
                        adapter.addItem(Faq(true, Question(-1, event.answer.action_next)))
                        scrollToEnd()
                    }
                    TYPE_NEXT -> {
                        viewModel.chatbot.value?.let {
                            val questions = it.data?.data?.question
                            // action_next is compared with the decimal form of each question id,
                            // so "5" matches id 5; when nothing matches, nothing is added.
                            questions?.filter {
                                "${it.id}" == event.answer.action_next
                            }?.firstOrNull()?.let {
                                adapter.addItem(Faq(true, it))
                                scrollToEnd()
                            }
                        }
                    }
                    TYPE_EMAIL -> {
                        // action_next is used as the mail address, and the apps are offered in a
                        // chooser with an empty title.
                        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + event.answer.action_next))
                        startActivity(Intent.createChooser(emailIntent, ""))
                    }
                    TYPE_CALL -> {
                        val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.answer.action_next))
                        startActivity(phoneIntent)
                    }
                    TYPE_RESET -> {
                        // Restarts from the start question and also empties listIdAnswer, so
                        // earlier answers are accepted again.
                        startChatBot()
                    }
                }
            }
        }
    }

    fun scrollToEnd() {
        viewModel.coroutineScope.launch {
            // The 200 ms wait gives the new row time to be laid out before the smooth scroll to
            // the last index, itemCount - 1.
            delay(200)
            binding.listsupport.layoutManager?.smoothScrollToPosition(
                binding.listsupport, null, adapter.itemCount - 1
            )
        }
    }

    override fun configureActionBar() {
        getSupportActionbar()?.setCustomView(R.layout.actionbar)
        setToolbarTitle(true, getString(R.string.tab_support))
    }

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
        // Registration here pairs with unregistering in onStop, so answer events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    public override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDisport() {
        // The delayed replies and scrolls are launched in viewModel.coroutineScope.
        viewModel.cancel()
    }

}
