/*
 * Shows a single content item: the arguments supply the content id, the header and an optional
 * client id, the view model fetches the detail, and the observed result fills the binding, the
 * toolbar title and the share action. A WebView client intercepts every link. It hands tel: links
 * to the dialer and mailto: links to a send intent, and sends valid URLs that pass isNormal to a
 * child destination inside the app. The view model's objectID must be set before getContentDetail
 * runs, because the request reads it.
 */
package co.jp.tallavia.ui.contents.detail

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import co.jp.tallavia.R
import co.jp.tallavia.base.BaseFragment
import co.jp.tallavia.databinding.FragmentContentDetailBinding
import co.jp.tallavia.network.handle.Status
import co.jp.tallavia.ui.chat.utils.getSupportActionbar
import co.jp.tallavia.ui.webview.AppWebViewClient
import co.jp.tallavia.utils.extensions.isNormal
import co.jp.tallavia.utils.extensions.objectID
import co.jp.tallavia.utils.extensions.showError
import co.jp.tallavia.utils.extensions.setLargeTitleColor

import org.koin.androidx.viewmodel.ext.android.viewModel

class ContentDetailFragment: BaseFragment(R.layout.fragment_content_detail) {

    private val viewModel: ContentDetailViewModel by viewModel()
    lateinit var binding: FragmentContentDetailBinding

    override fun onViewCreated(dataBinding: ViewDataBinding) {
        // Set before getContentDetail below, since the request sends it alongside the content id.
        viewModel.objectID = objectID() ?: 0
        this.binding = dataBinding as FragmentContentDetailBinding
        setHasOptionsMenu(true)
        // Content belonging to another client is not shown
        arguments?.run {
            // A client id of 0 or a missing argument skips the check; any positive id other than
            // 93 pops this screen before anything is bound or loaded.
            if(getInt(CLIENT_ID) > 0){
                if(93 != getInt(CLIENT_ID)){
                    findNavController().popBackStack()
                    return
                }
            }
        }
        val contentId =  arguments?.getInt(CONTENT_ID_KEY) ?: 0
        viewModel.header =  arguments?.getString(HEADER_KEY) ?: ""
        binding.viewModel = viewModel
        viewModel.getContentDetail(contentId)

        val client = AppWebViewClient()
        binding.webView.webViewClient = client

        client.addOnWebViewLoad(object : AppWebViewClient.OnWebViewLoadListener {
            override fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if(url.startsWith("tel:")){
                    startActivity( Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    return true
                }

                if(url.startsWith("mailto:")){
                    // Strips the 7-character "mailto:" prefix so only the recipient part goes into
                    // EXTRA_EMAIL.
                    val txt = url.substring(7)
                    val intent =  Intent(Intent.ACTION_SEND)
                    intent.type = "application/octet-stream"
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(txt) )
                    startActivity(intent);
                    return true
                }
                if(URLUtil.isValidUrl(url)) {
                    val uri = Uri.parse(url)

                        if (uri!!.isNormal(true, context)) {
                            findNavController().navigate(R.id.action_fragment_to_eventDetailFragment, bundleOf("child_url" to url))
                        }
                }
                // Every URL is consumed here, so the WebView never navigates by itself; invalid
                // URLs or ones failing isNormal are just ignored.
                return true
            }
        })
    }

    override fun configureViewModel() {
        viewModel.contentDetail.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.item = resource.data?.data
                    // The toolbar title switches from the passed-in header to the item's category,
                    // falling back to an empty string when it is missing.
                    viewModel.header = resource.data?.data?.category ?: ""
                    setToolbarTitle(true, viewModel.header)
                    showShare()
                }
                Status.ERROR -> this.showError(message = resource.message!!)
                else ->   System.out.print(resource.message)
            }
        })
    }

    /**
     * Does nothing until binding.item holds a share_link, which is why it runs from
     * configureActionBar and again after a successful load.
     */
    private fun showShare() {
        binding.item?.apply {
            share_link?.apply {
                setShare(true) { view ->
                    val shareIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, share_link)
                        type = "text/plain"
                    }
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
        }
    }

    override fun configureActionBar() {
        getSupportActionbar()?.setCustomView(R.layout.actionbar)

        getCustomView()?.apply {
            findViewById<ImageView>(R.id.iv_back).apply {
                setLargeTitleColor()
                setOnClickListener{ activity?.onBackPressed() }
            }
        }

        showBackButton(true)
        setToolbarTitle(true, viewModel.header)
        showShare()
    }

    /**
     * Stops the view model's running work through cancel() when this callback fires.
     */
    override fun onDisport() {
        viewModel.cancel()
    }

    override fun onStart() {
        super.onStart()
        hiddenAllActions()
    }

    companion object{
        const val CONTENT_ID_KEY = "content_id_key"
        const val HEADER_KEY = "header_key"
        const val CLIENT_ID = "client_id"
    }
}
