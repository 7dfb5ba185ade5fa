/*
 * Shows the web page or PDF tied to an object id inside this screen. The id comes from objectID()
 * or from a sticky ObjectIdEventEvent, and only the first nonzero id is used. It is stored on
 * EventViewModel and starts the URL fetch. configureViewModel watches the result: a PDF URL is
 * downloaded and shown in pdfViewer, and any other URL loads in the WebView. After the first page
 * becomes visible, AppWebViewClient sends most later link clicks to the detail screen instead of
 * loading them here.
 */
package co.jp.tallavia.ui.event

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentEventBinding
import co.jp.tallavia.evenbus.ObjectIdEventEvent
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.utils.FileDownloadManager
import co.jp.tallavia.utils.extensions.getTitleConfig
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.objectID
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import co.jp.tallavia.utils.extensions.show
import co.jp.tallavia.utils.extensions.showError
import com.github.barteksc.pdfviewer.util.Constants
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventFragment : BaseFragment(R.layout.fragment_event) {

    private val viewModel: EventViewModel by viewModel()

    lateinit var binding: FragmentEventBinding
    /**
     * Stays false until the first page becomes visible. AppWebViewClient reads it so that
     * redirects made while the first page is still loading stay in this WebView.
     */
    private var isLoaded = false
    override fun onViewCreated(dataBinding: ViewDataBinding) {
        // EventBus delivers a sticky event that was already posted during this call, so the object
        // id may be set before objectID() is read below.
        EventBus.getDefault().register(this)
        binding = dataBinding as FragmentEventBinding
        binding.viewModel = viewModel

        val titleConfig = requireContext().getTitleConfig()
        viewModel.title = titleConfig?.webviews

        // Whichever source supplies a nonzero id first wins, because updateObjectId ignores any
        // later id.
        updateObjectId(objectID())

        configureViews()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun configureViews() {
        // These are static fields of the PDF library, so the zoom range applies to every PDF view
        // in the process.
        Constants.Pinch.MINIMUM_ZOOM = 1.0f
        Constants.Pinch.MAXIMUM_ZOOM = 3.0f
        setHasOptionsMenu(true)

        binding.let { binding ->
            with(binding.webview.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                // Lets an HTTPS page load some of its HTTP sub-resources instead of blocking them.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setSupportZoom(true)
            }

            binding.webview.webViewClient = AppWebViewClient()
        }

    }

    override fun configureViewModel() {
        viewModel.webviewUrl.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    viewModel.showLoading(true)
                }
                Status.SUCCESS -> {
                    it.data?.data?.url?.let { url ->

                        if (url.endsWith(".pdf")) {
                            buildPdfView(url)
                        } else {
                            binding.webview.loadUrl(url)

                            // A URL that lacks this text also shows the logo centered.
                            if (!url.contains("members-portal.example"))
                                setLogoCenter(true)

                        }
                    }
                }
                Status.ERROR -> {
                    showError(message = it.message!!)
                    viewModel.showLoading(false)
                }
            }
        }
    }

    override fun onDisport() {
        viewModel.cancel()
    }

    override fun onResume() {
        super.onResume()
        // The title comes from the config read in onViewCreated, and an empty string is used when
        // that config had none.
        setToolbarTitle(viewModel.isShowTitle, viewModel.title ?: "")
        setAvatar(isActiveStamp() || isActiveIntroduction())

    }

    override fun configureActionBar() {
        // The custom layout must be set first, because getCustomView() below reads the views from
        // it.
        getSupportActionbar()?.setCustomView(R.layout.actionbar_web)
        setAvatar(isActiveStamp() || isActiveIntroduction())
        getCustomView()?.let {
            val imgBack = it.findViewById<ImageView>(R.id.iv_back)
            imgBack.setLargeTitleColor()
            // Back and close start hidden, and shouldOverrideUrlLoading shows them once the
            // WebView has history.
            imgBack.show(false)
            imgBack.setOnClickListener {
                // Back steps through the WebView history first and leaves the screen only when no
                // earlier page remains.
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    activity?.onBackPressed()
                }
            }

            val imgClose = it.findViewById<ImageView>(R.id.iv_close)
            imgClose.setLargeTitleColor()

            imgClose.show(false)
            imgClose.setOnClickListener { _ ->
                activity?.onBackPressed()
            }

            val toolbar = it.findViewById<Toolbar>(R.id.toolbar)
            toolbar.setBackgroundColor(Color.WHITE)

            val appbar = it.findViewById<AppBarLayout>(R.id.appBar)
            appbar.setBackgroundColor(Color.WHITE)

        }

    }

    inner class AppWebViewClient : WebViewClient() {

        /**
         * Returning true stops the WebView from loading the URL, and returning false lets it load
         * normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            getCustomView()?.let { it ->
                val imgBack = it.findViewById<ImageView>(R.id.iv_back)
                // canGoBack() here reflects the history before this navigation, so the first link
                // click from the first page shows nothing.
                imgBack.show(view.canGoBack())

                val imgClose = it.findViewById<ImageView>(R.id.iv_close)
                imgClose.show(view.canGoBack())
            }


            // Once the first page is shown, other links open in the detail screen
            return if (isLoaded && !url.startsWith("https://smapano.com/pano")) {
                // For example, before the first page becomes visible every URL returns false.
                // Afterwards, a URL with the allowed prefix stays here, and any other URL opens
                // the detail screen with the URL in the bundle.
                val bundle = bundleOf(
                    "child_url" to url,
                    "from_event" to true
                )
                findNavController().navigate(R.id.action_fragment_event_to_eventDetailFragment, bundle)
                true
            } else false
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)

        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            println(error)
            // A page that fails never becomes visible, so its loading indicator is hidden here.
            if (request?.isForMainFrame == true) viewModel.showLoading(false)
        }

        override fun onPageCommitVisible(view: WebView?, url: String) {
            // This hides the spinner for both web pages and the online PDF viewer. Once isLoaded
            // is set it never resets for this fragment instance.
            viewModel.showLoading(false)
            isLoaded = true
        }

    }

    private fun buildPdfView(url: String) {
        // Takes the last path segment: ".../files/report.pdf" gives "report.pdf". A URL with no
        // slash gives the whole string.
        val fileName = url.substring(url.lastIndexOf('/') + 1)
        val fileManager = FileDownloadManager.getInstance(requireContext())
        // The callback gets the downloaded file, or null if there is none.
        fileManager.download(childFragmentManager, url, fileName) { file ->
            viewModel.coroutineScope.launch {
                // Without a downloaded file, the PDF is shown through the online viewer
                file?.let {
                    binding.pdfViewer.visibility = View.VISIBLE
                    binding.pdfViewer.fromFile(file).load()
                    viewModel.showLoading(false)
                } ?: binding.webview.loadUrl("https://docs.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")
            }
        }
    }

    private fun updateObjectId(objectId: Int?) {
        // The value 0 means no id is set yet, so the first nonzero id is kept and the fetch runs
        // only once.
        if (viewModel.objectID != 0) return
        objectId?.let {
            viewModel.objectID = it
            viewModel.getWebviewUrl()
        }
    }

    /**
     * A sticky event stays in EventBus after posting, so a fragment that registers later still
     * receives the last id, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onObjectIdEvent(event: ObjectIdEventEvent) {
        updateObjectId(event.objectId)
    }
}
