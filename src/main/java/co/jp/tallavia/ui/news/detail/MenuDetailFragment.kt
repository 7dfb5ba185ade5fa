/*
 * Shows one menu item's detail. onViewCreated reads the id into MenuDetailViewModel and starts
 * getMenuDetail. Its LOADING value and then its result reach the observer in configureViewModel,
 * which drives the loading view and binds the detail to the layout. The WebView that shows the
 * contents hands every link to the listener instead of loading it itself.
 */
package co.jp.tallavia.ui.news.detail

import android.net.Uri
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentMenuDetailBinding
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.webview.AppWebViewClient
import co.jp.tallavia.utils.extensions.isActiveIntroduction
import co.jp.tallavia.utils.extensions.isActiveStamp
import co.jp.tallavia.utils.extensions.isNormal
import co.jp.tallavia.utils.extensions.showError
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Detail of one menu item from the news screen: title, image, date and HTML contents from
 * menu-detail, for the id passed as "menu_id_key".
 */
class MenuDetailFragment : BaseFragment(R.layout.fragment_menu_detail) {

    companion object {
        const val MENU_ID_KEY = "menu_id_key"
    }

    lateinit var binding: FragmentMenuDetailBinding

    private val viewModel by viewModel<MenuDetailViewModel>()

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        binding = dataBinding as FragmentMenuDetailBinding
        binding.viewModel = viewModel
        // Without the argument the id stays 0, and that id is still requested.
        viewModel.id = arguments?.getInt(MENU_ID_KEY) ?: 0
        viewModel.getMenuDetail()

        // Links in the contents open in the in-app browser, as in the news detail.
        val client = AppWebViewClient()
        binding.webView.webViewClient = client
        client.addOnWebViewLoad(object : AppWebViewClient.OnWebViewLoadListener {
            override fun onShouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // A link that cannot be parsed, or a navigation that throws, is ignored, and the
                // page stays where it is.
                try {
                    // Only a link that isNormal accepts leads to the in-app page, passed under the
                    // key child_url.
                    if (Uri.parse(url).isNormal(true, context)) {
                        findNavController().navigate(
                            R.id.action_fragment_to_eventDetailFragment,
                            bundleOf("child_url" to url)
                        )
                    }
                } catch (e: Exception) {
                }
                // Returning true for every link keeps the WebView from opening any of them itself,
                // so a link that isNormal rejects does nothing.
                return true
            }
        })
    }

    override fun configureViewModel() {
        viewModel.menuDetail.observe(this, Observer {
            when (it.status) {
                Status.LOADING -> viewModel.showLoading(true)
                Status.SUCCESS -> {
                    viewModel.showLoading(false)
                    binding.menuDetail = it.data?.data
                }
                Status.ERROR -> {
                    viewModel.showLoading(false)
                    showError(message = it.message ?: "")
                }
            }
        })
    }

    override fun onDisport() {
        viewModel.cancel()
    }

    override fun configureActionBar() {
        setLogoLeft(true)
        // The avatar shows when either the stamp check or the introduction check passes.
        setAvatar(isActiveStamp() || isActiveIntroduction())
    }
}
