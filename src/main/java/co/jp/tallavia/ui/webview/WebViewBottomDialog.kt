/*
 * Shows a URL in a WebView inside a Material bottom sheet, with close, back and forward buttons
 * and a popup menu to open the page in a browser, share it or reload it. The FrameLayout inflates
 * its layout into itself and becomes the dialog's content. showWithUrl turns on the spinner, loads
 * the page and shows the sheet. The inner WebViewClient keeps later links in this same WebView. On
 * each page commit it hides the spinner, recolors back and forward by history and sets the title.
 */
package co.jp.tallavia.ui.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import co.jp.tallavia.R
import co.jp.tallavia.databinding.DialogWebviewBinding
import co.jp.tallavia.utils.extensions.isLinkInstagram
import co.jp.tallavia.utils.extensions.setWhiteNavigationBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class WebViewBottomDialog(context: Context) :
    FrameLayout(context), PopupMenu.OnMenuItemClickListener {
    /**
     * This is declared above the init block, so it already exists when inflateLayout hands this
     * view to it.
     */
    private val mBottomSheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
    lateinit var binding: DialogWebviewBinding

    /**
     * The order is needed: binding is lateinit and is set only by inflateLayout, so the click
     * setup would throw if it ran first.
     */
    init {
        inflateLayout(context)
        setupNavigationClick()
        setupBottomSheetBehaviour()
    }

    /**
     * Construct
     */

    private fun inflateLayout(context: Context) {
        // The binding's views are the ones shown: the layout is inflated into this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_webview,
            this,
            true
        )

        // This view becomes the sheet's content, so the layout just inflated into it is what the
        // dialog shows.
        mBottomSheetDialog.setContentView(this)
        val window = mBottomSheetDialog.window
        if (window != null) {
            val bottomSheetView = window
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheetView != null) {
                // Clearing the Material container's background lets only the inflated layout's own
                // background show.
                bottomSheetView.setBackgroundResource(android.R.color.transparent)
            }
        }
        mBottomSheetDialog.setWhiteNavigationBar()

        val settings: WebSettings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.setSupportZoom(true)
        // Inside this class the name resolves to the inner AppWebViewClient below, not the
        // top-level one, so links stay in this sheet instead of opening another.
        binding.webView.webViewClient = AppWebViewClient()
    }

    private fun setupBottomSheetBehaviour() {
        mBottomSheetDialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            val behaviour = BottomSheetBehavior.from<View>(bottomSheet!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // The sheet opens fully expanded, and when it is dragged down it hides instead of
            // stopping at the collapsed height.
            behaviour.skipCollapsed = true
        }
    }

    private fun setupNavigationClick() {
        binding.ivClose.setOnClickListener {
            close()
        }

        binding.ivBack.setOnClickListener {
            binding.webView.goBack()
        }

        binding.ivNext.setOnClickListener {
            binding.webView.goForward()
        }

        binding.ivMore.setOnClickListener { showPopup(binding.ivMore) }
    }

    /**
     * Blue means there is history to go back to, gray means there is none; this is refreshed after
     * each page commit.
     */
    fun backButton() {
        binding.ivBack.setColorFilter(
            ContextCompat.getColor(
                context, if (binding.webView.canGoBack()) R.color.colorBlue else R.color.gray
            )
        )
    }

    fun nextButton() {
        binding.ivNext.setColorFilter(
            ContextCompat.getColor(
                context, if (binding.webView.canGoForward()) R.color.colorBlue else R.color.gray
            )
        )
    }

    fun setTitle(url: String) {
        binding.tvTitle.text = url
    }

    fun showPopup(v: View) {
        val popup = PopupMenu(v.context, v)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.webview_menu, popup.menu)
        popup.setOnMenuItemClickListener(this)
        popup.show()
        (popup.menu as MenuBuilder).setOptionalIconsVisible(true)
    }

    /**
     * HELPER
     */

    fun showWithUrl(url: String) {
        // The spinner stays visible until the inner client's onPageCommitVisible calls
        // showLoading(false).
        showLoading(true)
        binding.webView.loadUrl(url)
        setTitle(url)
        // The page is loaded and titled before the sheet is shown, so the first frame already
        // shows the spinner and the URL.
        mBottomSheetDialog.show()
    }

    fun close() {
        mBottomSheetDialog.dismiss()
    }

    fun showLoading(isShow: Boolean) {
        binding.loading.loading.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Menu PopUpClick
     */

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_open_browser -> {
                try {
                    // Uses the URL now shown, which may differ from the one first loaded. Any
                    // failure, such as no app handling the URL, is swallowed, and the sheet stays
                    // open.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(binding.webView.url))
                    context.startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
            R.id.action_share -> {
                val intent = Intent() // intent for sharing
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, binding.webView.url)
                // The chooser lets the user pick the target app, with its title from
                // R.string.share.
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
            }
            R.id.action_refresh -> {
                // Like showWithUrl, the spinner shows again until the reloaded page commits.
                showLoading(true)
                binding.webView.reload()
            }
        }
        return false
    }

    /**
     * INNER
     */

    inner class AppWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // When isLinkInstagram is true, returning false lets the WebView load the URL itself,
            // and the title is not updated here.
            if (isLinkInstagram(view, url)) return false

            // The URL is loaded in this same WebView and true is returned, so the WebView does not
            // also run its own default load.
            view.loadUrl(url)
            setTitle(url)
            return true
        }

        /**
         * Runs once the new page is about to be drawn. It clears the loading state and syncs the
         * back and forward tint and the title with the committed URL.
         */
        override fun onPageCommitVisible(view: WebView?, url: String) {
            showLoading(false)
            backButton()
            nextButton()
            setTitle(url)
        }
    }
}
