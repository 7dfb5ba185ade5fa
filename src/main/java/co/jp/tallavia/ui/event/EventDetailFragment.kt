package co.jp.tallavia.ui.event

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.webkit.HttpAuthHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentEventDetailBinding
import co.jp.tallavia.evenbus.UpdateTitleBar
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.utils.FileDownloadManager
import co.jp.tallavia.utils.extensions.isNormal
import co.jp.tallavia.utils.extensions.log
import co.jp.tallavia.utils.extensions.setLargeTitleColor
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventDetailFragment : BaseFragment(R.layout.fragment_event_detail) {

    /**
     * Assigned in onViewCreated before configureViews runs; the web clients and the PDF callback
     * read it, so they must not fire before that.
     */
    lateinit var binding: FragmentEventDetailBinding
    internal val viewModel by viewModel<EventViewModel>()
    /**
     * Set to true each time the WebView commits a page to the screen.
     */
    private var isLoaded = false
    private var isShowLogoCenter = false

    companion object {
        /**
         * Argument keys; CHILD_URL holds the address to show.
         */
        const val CHILD_URL = "child_url"
        const val FROM_EVENT = "from_event"
    }

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    override fun configureViewModel() {
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        // The cast assumes the layout passed to BaseFragment produced this binding class.
        binding = dataBinding as FragmentEventDetailBinding
        binding.viewModel = viewModel
        configureViews()
    }

    fun configureViews() {
        setHasOptionsMenu(true)
        val settings = binding.webview.settings
        // Settings are applied before any loadUrl call, so they cover the first page too.
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.setSupportZoom(true)

        val client = AppWebViewClient()
        binding.webview.webViewClient = client
        binding.webview.webChromeClient = AppWebChromeClient()
        // Show loading until load data finished
        viewModel.showLoading(true)

        // With no CHILD_URL argument nothing loads and the loading indicator stays on; other URLs
        // load in the WebView and centre the logo unless they contain the members portal host.
        arguments?.getString(CHILD_URL)?.let { url ->
            if (url.endsWith(".pdf")) {
                buildPdfView(url)
            } else {
                binding.webview.loadUrl(url)
                if (!url.contains("members-portal.example")) {
                    setLogoCenter(true)
                }
            }
        }
    }

    private fun buildPdfView(url: String) {
        // Takes everything after the last slash, so "files/x/guide.pdf" gives "guide.pdf"; with no
        // slash, lastIndexOf returns -1 and the whole URL is used.
        val fileName = url.substring(url.lastIndexOf('/') + 1)
        // The callback gets the downloaded file or null, and view work is launched on the view
        // model's coroutine scope.
        FileDownloadManager.getInstance(requireContext()).download(childFragmentManager, url, fileName) {
            viewModel.coroutineScope.launch {
                // On success the viewer is shown and loading ends here; on null the encoded URL
                // opens in an external viewer page in the WebView, and loading ends in
                // onPageCommitVisible.
                it?.let {
                    binding.pdfViewer.visibility = View.VISIBLE
                    binding.pdfViewer.fromFile(it).load()
                    viewModel.showLoading(false)
                } ?: run {
                    binding.webview.loadUrl("https://docs.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")
                }
            }
        }
    }

    override fun onDisport() {
    }

    override fun configureActionBar() {
        try {
            // The whole setup sits in one try, so any failure leaves the action bar partly
            // configured without crashing.
            getSupportActionbar()?.setCustomView(R.layout.actionbar_web)
            getCustomView()?.findViewById<ImageView>(R.id.iv_back)?.apply {
                setLargeTitleColor()
            }
            getCustomView()?.findViewById<ImageView>(R.id.iv_close)?.apply {
                setLargeTitleColor()
            }
            getCustomView()?.also { actionView ->
                actionView.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
                    // Back first walks the WebView history; only on the first page does it post
                    // UpdateTitleBar(true) and hand back to the activity.
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack()
                    } else {
                        EventBus.getDefault().post(UpdateTitleBar(true))
                        activity?.onBackPressed()
                    }
                }
                actionView.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                    // If the nav controller cannot be found yet, one retry is posted to the view's
                    // queue; a second failure is ignored.
                    try {
                        findNavController().popBackStack()
                    } catch (e: IllegalStateException) {
                        view?.post {
                            try {
                                findNavController().popBackStack()
                            } catch (ex: IllegalStateException) {
                                // do not anything
                            }
                        }
                    }
                }

                // Unlike the lookups above these calls are not null-safe; a missing view throws
                // and the outer catch swallows it.
                actionView.findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.WHITE)
                actionView.findViewById<AppBarLayout>(R.id.appBar).setBackgroundColor(
                    Color.WHITE
                )
            }
        } catch (e: Exception) {
            // do not anything
        }
    }

    inner class AppWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            if (url.startsWith("intent://")) {
                val intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)

                intent?.let {
                    // As a browser does: the page may open only a browsable activity, not a named one.
                    it.addCategory(Intent.CATEGORY_BROWSABLE)
                    it.component = null
                    it.selector = null
                    // If an activity resolves, it is started; otherwise only an http or https
                    // fallback URL is loaded in the WebView, and the link itself is never loaded.
                    if (requireContext().packageManager.resolveActivity(
                            it,
                            PackageManager.MATCH_DEFAULT_ONLY
                        ) != null
                    ) {
                        requireContext().startActivity(it)
                    } else {
                        val fallbackUrl = it.getStringExtra("browser_fallback_url")
                        fallbackUrl?.let { if (URLUtil.isNetworkUrl(it)) view.loadUrl(it) }
                    }
                }
                // Return true indicates WebView does not handle this url
                // Return false indicates WebView handle this url
                return true
            } else {
                // Ignore invalid url
                if (!URLUtil.isValidUrl(request.url.toString())) return false
                // PDF links take the download path instead of navigating; loading is switched on
                // here because buildPdfView switches it off.
                if (request.url.toString().endsWith(".pdf")) {
                    viewModel.showLoading(true)
                    buildPdfView(request.url.toString())
                    return true
                }
                // The WebView loads the link itself only when isNormal(true, context) passes.
                return !request.url.isNormal(true, context)
            }
        }

        /**
         * Only delegates to the default behaviour.
         */
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageCommitVisible(view: WebView?, url: String) {
            // Runs for every navigation, so each page that becomes visible ends the loading
            // indicator.
            isLoaded = true
            viewModel.showLoading(false)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // Cancel or login answers the pending auth request, and the dialog is dismissed either
            // way.
            EventBasicAuthDialog(object : EventBasicAuthDialog.HandlerAction {
                override fun onCancel(dialog: EventBasicAuthDialog) {
                    handler?.cancel()
                    dialog.dismiss()
                }

                override fun onLogin(dialog: EventBasicAuthDialog, username: String, password: String) {
                    handler?.proceed(username, password)
                    dialog.dismiss()
                }
            }).show(childFragmentManager, EventBasicAuthDialog.TAG)
        }
    }

    inner class AppWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Below 100 the bar is fully visible; at 100 it fades over 10 ms only while still
            // visible, so repeated 100 reports start no new fade.
            if (newProgress < 100) {
                binding.progressBar.alpha = 1f
            } else if (binding.progressBar.alpha > 0.0f) {
                val animator =
                    ObjectAnimator.ofFloat(binding.progressBar, View.ALPHA, 1.0f, 0.0f).apply {
                        interpolator = AccelerateInterpolator()
                        duration = 10
                    }
                animator.start()
            }
            // The value is updated on every report, including during the fade.
            binding.progressBar.progress = newProgress
            log("Web Progress", "===> : $newProgress")
        }
    }
}
