/*
 * Covers the web-backed screens: the event tab's WebView and its PDF download, basic-auth
 * prompting and credential reuse, routing of links from the HTML tab, the in-app browser and its
 * bottom sheet, and the terms screen. Pages come from MainWithConfig.files, and a local HttpServer
 * serves the auth cases. WebView navigation is driven by calling the WebViewClient directly, since
 * nothing is rendered. Results are read back from shadow WebViews, started intents and fragment
 * managers.
 */
package co.jp.tallavia.ui.event

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import androidx.core.os.bundleOf
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.evenbus.FunctionEvent
import co.jp.tallavia.model.function_model.FunctionModel
import co.jp.tallavia.ui.contents.MainWithConfig
import co.jp.tallavia.ui.contents.MainWithConfig.files
import co.jp.tallavia.ui.contents.MainWithConfig.idle
import co.jp.tallavia.ui.contents.MainWithConfig.navController
import co.jp.tallavia.ui.contents.MainWithConfig.screen
import co.jp.tallavia.ui.contents.MainWithConfig.selectTab
import co.jp.tallavia.ui.html.HtmlFragment
import co.jp.tallavia.ui.term_policy.TermAndPolicyActivity
import co.jp.tallavia.ui.webview.WebViewBottomDialog
import co.jp.tallavia.utils.FileDownloadManager
import co.jp.tallavia.utils.TERM_URL
import com.github.barteksc.pdfviewer.util.Constants
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class WebScreensTest {
    /**
     * A minimal WebResourceRequest for the request overload of shouldOverrideUrlLoading: a
     * main-frame GET with a gesture, no redirect and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf<String, String>()
    }

    @Test
    fun eventTabLoadsTheStandInUrlAndAPdfReachesTheViewer() {
        val main = MainWithConfig.open()
        main.selectTab(R.id.navigation_event)
        val event = main.screen as EventFragment
        // Waits until the shadow WebView has recorded a load before comparing the URL.
        waitFor { shadowOf(event.binding.webview).lastLoadedUrl != null }
        assertEquals(files + "event.html", shadowOf(event.binding.webview).lastLoadedUrl)
        assertTrue(Constants.Pinch.MINIMUM_ZOOM < Constants.Pinch.MAXIMUM_ZOOM)

        // The viewer's pdfium renderer is native code that cannot run on the JVM: what is checked is
        // the downloaded file reaching the viewer.
        File(main.filesDir, "company.pdf").delete()
        // The old copy was deleted, so the file read below can only come from this download.
        main.navController.navigate(R.id.fragment_event_detail, bundleOf("child_url" to files + "company.pdf"))
        idle()
        val detail = main.screen as EventDetailFragment
        // A visible viewer is the sign that the downloaded file was handed to it.
        waitFor { detail.binding.pdfViewer.visibility == View.VISIBLE }
        assertTrue(File(main.filesDir, "company.pdf").readText().startsWith("%PDF"))
    }

    @Test
    fun basicAuthIsAskedSavedAndReused() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val auth = "Basic " + java.util.Base64.getEncoder().encodeToString("user:pw".toByteArray())
        server.createContext("/a.pdf") { x ->
            val ok = x.requestHeaders.getFirst("Authorization") == auth
            val body = if (ok) "%PDF-1.4".toByteArray() else ByteArray(0)
            // A length of -1 sends no body, so a refused request gets an empty 401. An accepted
            // one gets 200 with the eight bytes of "%PDF-1.4".
            x.sendResponseHeaders(if (ok) 200 else 401, if (ok) body.size.toLong() else -1)
            x.responseBody.use { it.write(body) }
        }
        // Answers only once the test goes on, so a download that held the caller's thread would wait here.
        val goOn = CountDownLatch(1)
        // Set to true only if the await ended through countDown rather than the five-second
        // timeout.
        var heldBack = false
        server.createContext("/gone.pdf") { x ->
            heldBack = goOn.await(5, TimeUnit.SECONDS)
            x.sendResponseHeaders(404, -1)
            x.close()
        }
        server.start()
        try {
            val main = MainWithConfig.open()
            main.selectTab(R.id.navigation_event)
            val url = "http://127.0.0.1:${server.address.port}/a.pdf"
            var file: File? = null
            // No credentials are stored yet, so the first request gets 401, and the test expects
            // the basic-auth dialog.
            FileDownloadManager.getInstance(main).download(main.supportFragmentManager, url, "a.pdf") { file = it }
            waitFor { main.supportFragmentManager.findFragmentByTag(EventBasicAuthDialog.TAG) != null }
            val dialog = main.supportFragmentManager.findFragmentByTag(EventBasicAuthDialog.TAG) as EventBasicAuthDialog
            dialog.binding.username.setText("user")
            dialog.binding.password.setText("pw")
            dialog.binding.login.performClick()
            waitFor { file != null }
            assertEquals("%PDF-1.4", file!!.readText())

            // The saved credentials are sent again without asking.
            file = null
            // No dialog is answered here, so the wait passes only if the stored "user:pw" header
            // is sent on its own.
            FileDownloadManager.getInstance(main).download(main.supportFragmentManager, url, "b.pdf") { file = it }
            waitFor { file != null }
            assertEquals("b.pdf", file!!.name)

            // A file the server does not have: the download returns before the server answers, and
            // after the dialog's login the server's error page is no file.
            var gone: File? = File("unset")
            // The download is started before countDown. If it blocked this thread, countDown would
            // run only after the handler's await timed out, and heldBack would be false.
            FileDownloadManager.getInstance(main).download(main.supportFragmentManager, url.replace("a.pdf", "gone.pdf"), "gone.pdf") { gone = it }
            goOn.countDown()
            waitFor { heldBack && main.supportFragmentManager.findFragmentByTag(EventBasicAuthDialog.TAG) != null }
            (main.supportFragmentManager.findFragmentByTag(EventBasicAuthDialog.TAG) as EventBasicAuthDialog).binding.login.performClick()
            // File("unset") is a marker: the wait ends once the callback replaces it, and null
            // then means no file was delivered.
            waitFor { gone?.name != "unset" }
            assertEquals(null, gone)

            // A page of the in-app browser that asks for basic auth gets the same dialog.
            main.navController.navigate(R.id.fragment_event_detail, bundleOf("child_url" to files + "event.html"))
            idle()
            val detail = main.screen as EventDetailFragment
            // The client's auth callback is called directly with a null handler. The dialog is
            // expected in the detail's child fragment manager, not the activity's.
            detail.binding.webview.webViewClient.onReceivedHttpAuthRequest(detail.binding.webview, null, "host", "realm")
            idle()
            assertTrue(detail.childFragmentManager.findFragmentByTag(EventBasicAuthDialog.TAG) is EventBasicAuthDialog)
        } finally {
            // stop(0) closes the server at once, in finally, so a failed assertion does not leave
            // the port open.
            server.stop(0)
        }
    }

    @Test
    fun htmlTabLinksRoute() {
        val main = MainWithConfig.open()
        // A FunctionEvent on the default EventBus whose URL is about.html is expected to bring up
        // HtmlFragment with that page loaded.
        EventBus.getDefault().post(FunctionEvent(FunctionModel(0, "", "", 2, 0, 0, 0, 10, 0, files + "about.html")))
        idle()
        val html = main.screen as HtmlFragment
        val web = html.binding.webView
        assertEquals(files + "about.html", shadowOf(web).lastLoadedUrl)
        val htmlNav = main.navController

        // app://app switches to the tab of that menu and object.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "app://app?menu_id=3&menu_object=301"))
        idle()
        assertTrue(main.screen is EventFragment)

        // Other links open in the in-app browser.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "https://example.com/page"))
        idle()
        assertEquals(R.id.fragment_event_detail, htmlNav.currentDestination!!.id)
        assertEquals("https://example.com/page", htmlNav.currentBackStackEntry!!.arguments!!.getString("child_url"))
    }

    @Test
    fun anHtmlFooterAsTheHomePageIsTheSelectedTab() {
        Host.server.setFooter(2, 10)
        // First every is_homepage true is cleared, then it is set again only on the footer whose
        // object_id is 1001. That makes it the home page, which is expected to be the HTML tab.
        val main = MainWithConfig.open {
            it.replace("\"is_homepage\":true", "\"is_homepage\":false")
                .replace("\"object_id\":1001,\"is_homepage\":false", "\"object_id\":1001,\"is_homepage\":true")
        }
        assertEquals(R.id.navigation_html, main.binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun inAppBrowserKeepsPagesAndHandsStoreLinksOut() {
        val main = MainWithConfig.open()
        main.selectTab(R.id.navigation_event)
        main.navController.navigate(R.id.fragment_event_detail, bundleOf("child_url" to "https://example.com/a"))
        idle()
        val detail = main.screen as EventDetailFragment
        val web = detail.binding.webview
        assertEquals("https://example.com/a", shadowOf(web).lastLoadedUrl)
        // false leaves the ordinary page to the WebView. The store link returns true and is
        // started as an outside activity carrying that URL.
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, request("https://example.com/b")))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request("https://apps.apple.com/app/x")))
        assertEquals(Uri.parse("https://apps.apple.com/app/x"), shadowOf(main).nextStartedActivity.data)

        val sheet = WebViewBottomDialog(main)
        sheet.showWithUrl("https://example.com/c")
        idle()
        assertEquals("https://example.com/c", shadowOf(sheet.binding.webView).lastLoadedUrl)
        // Being attached to a window shows that the sheet is really on screen, not just holding a
        // loaded URL.
        assertTrue(sheet.binding.webView.isAttachedToWindow)
        // The open-in-browser menu item hands the sheet's current URL to an outside activity.
        sheet.onMenuItemClick(org.robolectric.fakes.RoboMenuItem(R.id.action_open_browser))
        assertEquals(Uri.parse("https://example.com/c"), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun termsShowTheConfiguredUrl() {
        // TERM_URL is a global var, so setting it here also changes it for any code that reads it
        // later in the process.
        TERM_URL = files + "terms.html"
        val activity = Robolectric.buildActivity(TermAndPolicyActivity::class.java, Intent().putExtra("url_web_key", TERM_URL)).setup().get()
        assertEquals(TERM_URL, shadowOf(activity.binding.webview).lastLoadedUrl)
        // The toolbar shows the terms title from resources, whatever URL is loaded.
        assertEquals(activity.getString(R.string.term), activity.binding.toolbarTitle.text.toString())
    }
}
