/*
 * Shows HTML content in a WebView, with its URL and toolbar title coming from EventBus events and
 * passed on through HtmlViewModel's LiveData. onViewCreated registers for events and sets up the
 * WebView, and configureViewModel observes title and url so that new values update the toolbar and
 * reload the page. AppWebViewClient shows loading while a page loads. It also sends tapped links
 * either to another navigation destination or out as a FunctionEvent. Registration in
 * onViewCreated is paired with unregistration in onDestroy.
 */
package co.jp.tallavia.ui.html

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentHtmlBinding
import co.jp.tallavia.evenbus.FunctionEvent
import co.jp.tallavia.evenbus.LoadHtmlEvent
import co.jp.tallavia.evenbus.UpdateTitleBar
import co.jp.tallavia.model.function_model.FunctionModel
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.utils.extensions.getTitleConfig
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class HtmlFragment : BaseFragment(R.layout.fragment_html) {

    private val viewModel: HtmlViewModel by viewModel()
    private var objectId: Int? = null
    lateinit var binding: FragmentHtmlBinding

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        // Registering delivers any sticky LoadHtmlEvent that was posted before this fragment
        // existed.
        EventBus.getDefault().register(this)
        binding = dataBinding as FragmentHtmlBinding
        binding.viewModel = viewModel
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.webViewClient = AppWebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun configureActionBar() {
        getSupportActionbar()?.setCustomView(R.layout.actionbar)
        setAvatar(isActiveStamp() || isActiveIntroduction())
    }

    override fun configureViewModel() {
        viewModel.title.observe(this) {
            // Observer callbacks run on the main thread, so this posts to the main looper and
            // defers the toolbar update until the current message has finished.
            Handler(Looper.myLooper()!!).post {
                setToolbarTitle(title = it, isShow = true)
            }
        }

        // Every new url value reloads the WebView.
        viewModel.url.observe(this) {
            binding.webView.loadUrl(it)
        }
    }

    override fun onDisport() {
        viewModel.cancel()
    }

    /**
     * Because the event is sticky, the last LoadHtmlEvent posted reaches this fragment as soon as
     * it registers. A null html keeps the current URL, but the title is refreshed from the title
     * config every time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoadHtml(loadHtmlEvent: LoadHtmlEvent) {
        objectId = loadHtmlEvent.objectId
        loadHtmlEvent.html?.let {
            viewModel.url.value = it
        }
        viewModel.title.value = requireContext().getTitleConfig()?.html
    }

    /**
     * Re-reads only the html title from the config; the MAIN thread mode allows value to be set
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateTitleBar(updateTitleBar: UpdateTitleBar) {
        viewModel.title.value = requireContext().getTitleConfig()?.html
    }

    private inner class AppWebViewClient : WebViewClient() {

        /**
         * Loading stays visible from page start until onPageCommitVisible hides it.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.showLoading(true)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (URLUtil.isValidUrl(url)) {
                val bundle = bundleOf(
                    "child_url" to url,
                    "from_event" to false
                )
                findNavController().navigate(R.id.action_html_event_detail, bundle)
                return true
            } else if (url.contains("app://app")) {
                val uri = Uri.parse(url)
                val menuId = uri.getQueryParameter("menu_id")
                val menuObject = uri.getQueryParameter("menu_object")
                EventBus.getDefault().post(
                    FunctionEvent(
                        FunctionModel(
                            0, "", "", 2, 0, 0, 0,
                            menuId?.toInt() ?: 0,
                            menuObject?.toInt() ?: 0,
                            null
                        )
                    )
                )
                return true
            }
            return false
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onPageCommitVisible(view: WebView?, url: String) {
            viewModel.showLoading(false)
        }

    }
}
