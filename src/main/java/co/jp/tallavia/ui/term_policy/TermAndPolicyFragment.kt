/*
 * Fragment form of the terms and privacy-policy web screen, reading the address from its arguments
 * under URL_WEB_KEY. onViewCreated stores the binding and configures the web view,
 * configureActionBar loads the address and picks the title, and onDisport hands teardown to the
 * view model. configureActionBar reads the lateinit binding, so it must run only after
 * onViewCreated has assigned it. The loading indicator is raised during configuration and lowered
 * once the page's content is committed.
 */
package co.jp.tallavia.ui.term_policy

import android.webkit.WebSettings
import android.webkit.WebView

import androidx.databinding.ViewDataBinding

import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.databinding.FragmentTermPolicyBinding
import co.jp.tallavia.ui.webview.AppWebViewClient
import co.jp.tallavia.utils.PRIVACY_POLICY_URL
import co.jp.tallavia.utils.TERM_URL

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class TermAndPolicyFragment : BaseFragment(R.layout.fragment_term_policy) {

    companion object {
        /**
         * This is the same string the activity reads as its intent extra, so one key names the
         * address for both screens.
         */
        const val URL_WEB_KEY = "url_web_key"
    }

    override fun configureActionBar() {
        // Missing arguments or a missing key give an empty address, which falls through to the
        // app-name title.
        val url = arguments?.getString(URL_WEB_KEY) ?: ""
        binding.webview.loadUrl(url)
        when (url) {
            TERM_URL -> {
                setToolbarTitle(true, getString(R.string.term))
            }
            PRIVACY_POLICY_URL -> {
                setToolbarTitle(true, getString(R.string.privacy_policy))
            }
            else -> {
                setToolbarTitle(true, getString(R.string.app_name))
            }
        }
    }
    lateinit var binding: FragmentTermPolicyBinding
    internal val viewModel: BaseViewModel by viewModel()

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentTermPolicyBinding
        binding.setViewModel(viewModel)
        configureViews()
    }

    fun configureViews() {
        // Raised before the page loads, so it stays up until the listener below lowers it.
        viewModel?.showLoading(true)
        val webSettings: WebSettings = binding.webview.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        val webViewClient = AppWebViewClient()
        binding.webview.webViewClient = webViewClient
        webViewClient.addOnWebViewLoad(object : AppWebViewClient.OnWebViewLoadListener {
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                viewModel?.coroutineScope?.launch {
                    viewModel?.showLoading(false)
                }
            }
        })
    }

    override fun onDisport() {
        // Teardown is delegated entirely to the view model's cancel.
        viewModel?.cancel()
    }

    override fun configureViewModel() {
    }
}
