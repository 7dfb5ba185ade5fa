/*
 * Shows a web page in a standalone activity, taking the address from the launching intent's
 * "url_web_key" extra. The same address picks the toolbar title. An AppWebViewClient listener
 * turns off the view model's loading indicator once the page's content is committed for display.
 */
package co.jp.tallavia.ui.term_policy

import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import co.jp.tallavia.R
import co.jp.tallavia.base.BaseViewModel
import co.jp.tallavia.databinding.ActivityTermAndPolicyBinding
import co.jp.tallavia.ui.webview.AppWebViewClient
import co.jp.tallavia.utils.PRIVACY_POLICY_URL
import co.jp.tallavia.utils.TERM_URL

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class TermAndPolicyActivity : AppCompatActivity() {

    lateinit var binding: ActivityTermAndPolicyBinding
    internal val viewModel: BaseViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_term_and_policy)
        binding.setViewModel(viewModel)

        // A missing extra becomes an empty string, which matches neither constant below, so the
        // title falls back to the app name.
        var url = intent.getStringExtra("url_web_key") ?: ""
        binding.webview.loadUrl(url)
        // This is exact string equality against TERM_URL and PRIVACY_POLICY_URL, so any other
        // address, even a variant of one, gets the app name.
        when (url) {
            TERM_URL -> {
                binding.toolbarTitle.setText(getString(R.string.term))
            }
            PRIVACY_POLICY_URL -> {
                binding.toolbarTitle.setText(getString(R.string.privacy_policy))
            }
            else -> {
                binding.toolbarTitle.setText(getString(R.string.app_name))
            }
        }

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

        // The back button defers to the activity's back handling, which finishes it by default.
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }
}
