/*
 * Shows one news item in a web view and lets the user answer its poll. onViewCreated takes the
 * item id and a notification flag from the arguments, passes them to the view model and starts the
 * load. The observers in configureViewModel then fill the binding from three streams: the detail,
 * the open/poll state and the vote result. A 401 status inside either of the last two logs the
 * user out and resets the main activity. The web view client sends links that isNormal accepts to
 * the event detail screen, and shows the vote container once the page commits.
 */
package co.jp.tallavia.ui.news.detail

import android.net.Uri
import android.view.Menu
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentNewDetailBinding
import co.jp.tallavia.model.Client
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.webview.AppWebViewClient
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.NEWS_POLL_TITLE
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.isNormal
import co.jp.tallavia.utils.extensions.logout
import co.jp.tallavia.utils.extensions.resetMainActivity
import co.jp.tallavia.utils.extensions.showError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewDetailFragment : BaseFragment(R.layout.fragment_new_detail) {

    companion object {

        const val NEW_ID_KEY = "new_id_key"

        const val IS_NOTIFICATION_KEY = "is_notification_key"

    }

    lateinit var binding: FragmentNewDetailBinding

    private var menu: Menu? = null

    /**
     * Runs on every start, including a return from the event detail screen, so the actions are
     * hidden again each time.
     */
    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    private val viewModel by viewModel<NewDetailViewModel>()

    override fun onViewCreated(dataBinding: ViewDataBinding){
        binding = dataBinding as FragmentNewDetailBinding

        setHasOptionsMenu(true)

        // Bundle.getInt gives 0 when the key is missing, and the ?: gives 0 when there are no
        // arguments, so id is 0 in both cases.
        viewModel.id = arguments?.getInt(NEW_ID_KEY) ?: 0

        binding.viewModel = viewModel
        // A missing key defaults to true, so a bundle with only the id still marks the
        // notification as opened.
        val isNotification = arguments?.getBoolean(IS_NOTIFICATION_KEY, true)
        if(isNotification!!){
            viewModel.openNotification()
        }
        // Called after id is set, because the view model reads id when its coroutine runs.
        viewModel.getNewDetail()

        val client = AppWebViewClient()
        binding.webView.webViewClient = client
        client.addOnWebViewLoad(object : AppWebViewClient.OnWebViewLoadListener{
            override fun onPageCommitVisible(webView: WebView?, url: String?) {
                // The vote container is shown once the contents, loaded under loadHtmlData's base URL, commit.
                if (url == "https://api-host.example/api/"){
                    binding.containerVote.visibility = View.VISIBLE
                }
            }

            override fun onShouldOverrideUrlLoading(
                webView: WebView,
                url: String
            ): Boolean {
                // Any parse or navigation exception is swallowed, and true is still returned for
                // every URL, whether or not it navigated.
                try {
                    val uri = Uri.parse(url)
                    if (uri.isNormal(true, context)){
                        val bundle = bundleOf("child_url" to url)
                        findNavController().navigate(R.id.action_fragment_to_eventDetailFragment, bundle)
                    }
                } catch (e: Exception){
                }
                return true
            }
        })
    }

    override fun configureViewModel() {
        // Every emission, including the loading one that voteNew posts, hides the spinner one
        // second later.
        viewModel.newDetail.observe(this, Observer {
            viewModel.coroutineScope.launch {
                delay(1000L)
                viewModel.showLoading(false)
            }
            when (it.status) {
                Status.ERROR -> showError(message = it.message!!)
                Status.SUCCESS -> {
                    binding.newDetail = it.data?.data
                }
                else -> {
                    print(it.message)
                }
            }
        })

        viewModel.open.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.ERROR -> showError(message = it.message!!)
                Status.SUCCESS -> {
                    // Voted only when the open data is neither null nor empty, so null or "" gives
                    // false and "1" gives true.
                    binding.voteStatus = !(it.data?.data == null || it.data!!.data == "")
                    // A non-empty constant wins, and the cached "pref_config" Client is used
                    // otherwise, so the title can be null if no config is stored.
                    val pollTitle = if (NEWS_POLL_TITLE.isNotEmpty()){
                        NEWS_POLL_TITLE
                    } else {
                        AppPreference.getInstance(requireContext()).getJsonObject("pref_config", Client::class.java)?.news_poll_title
                    }
                    binding.pollTitle = pollTitle

                    // The 401 is read from the body of a successful response, not from the
                    // transport status.
                    if (it?.data != null && it?.data?.status == 401){
                        requireContext().logout()
                        requireActivity().resetMainActivity()
                    }
                }
            }
        })

        viewModel.vote.observe(this, Observer {
            // The spinner is hidden before the switch, so only a LOADING emission shows it again.
            viewModel.showLoading(false)
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.ERROR -> showError(message = it.message!!)
                Status.SUCCESS -> {
                    binding.voteStatus = true
                    if (it?.data != null && it?.data?.status == 401){
                        requireContext().logout()
                        requireActivity().resetMainActivity()
                    }
                }
            }
        })
    }

    /**
     * Cancels the view model's pending requests when the fragment is disposed.
     */
    override fun onDisport() {
        viewModel.cancel()
    }

    override fun configureActionBar() {
        setLogoLeft(true)
        // The avatar shows if either the stamp or the introduction feature is active.
        setAvatar(isActiveStamp() || isActiveIntroduction())
    }
}
