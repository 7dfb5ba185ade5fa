/*
 * Decides how a WebView handles each link. A registered listener is asked first, and any non-null
 * Boolean it returns is used. Otherwise the URL opens in a new WebViewBottomDialog, and the
 * original WebView's own navigation is cancelled. Page-commit events are passed on to the same
 * listener.
 */
package co.jp.tallavia.ui.webview

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

class AppWebViewClient : WebViewClient() {
    interface OnWebViewLoadListener {
        fun onShouldOverrideUrlLoading(view: WebView, url: String): Boolean? { return null }
        fun onPageCommitVisible(view: WebView?, url: String?) {}
    }

    /**
     * Only one listener is kept, and addOnWebViewLoad replaces it; while this is null, every link
     * opens a bottom sheet.
     */
    private var webViewLoad: OnWebViewLoadListener? = null

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val result = webViewLoad?.onShouldOverrideUrlLoading(view, url)
        if (result != null) return result

        // Links not handled by the listener open in a bottom sheet
        showBottomSheetDialog(view.context, url)
        return true
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        webViewLoad?.onPageCommitVisible(view, url)
    }

    fun addOnWebViewLoad(listener: OnWebViewLoadListener) {
        this.webViewLoad = listener
    }

    private fun showBottomSheetDialog(context: Context, url: String) {
        val webViewDialog = WebViewBottomDialog(context)
        webViewDialog.showWithUrl(url)
    }
}
