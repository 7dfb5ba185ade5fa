package co.jp.tallavia.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host
import co.jp.tallavia.Screens.startMain
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.ui.contents.MainWithConfig
import co.jp.tallavia.utils.AD_BANNER
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.dialog.IntroductionCodeDialog
import com.sun.net.httpserver.HttpServer
import info.androidhive.fontawesome.FontDrawable
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class MainActivityTest {

    private fun introductionDialog(): IntroductionCodeDialog {
        waitFor { ShadowDialog.getLatestDialog() is IntroductionCodeDialog }
        return ShadowDialog.getLatestDialog() as IntroductionCodeDialog
    }

    private fun host(main: MainActivity, graphId: Int) = main.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().first { it.navController.graph.id == graphId }

    @Test
    fun footerBuildsTheTabsAndEachTabKeepsItsScreen() {
        val main = startMain()
        val menu = main.binding.bottomNavigationView.menu
        assertEquals(listOf("メニュー", "お知らせ", "イベント", "スタンプ", "会員"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(R.id.navigation_news, main.binding.bottomNavigationView.selectedItemId)
        val news = host(main, R.id.navigation_news)

        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_contents
        waitFor { !news.isAdded || news.isDetached }
        assertFalse(host(main, R.id.navigation_contents).isDetached)

        main.binding.bottomNavigationView.selectedItemId = R.id.navigation_news
        waitFor { !news.isDetached }
        assertSame(news, host(main, R.id.navigation_news))
    }

    @Test
    fun aFooterIconFromTheServerComesWithoutHoldingTheScreen() {
        // The icon's server answers only once the test goes on.
        val goOn = CountDownLatch(1)
        var answered = false
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/icon.png") { x ->
            goOn.await(5, TimeUnit.SECONDS)
            answered = true
            // As bytes: for image/png the JVM's URL.getContent gives an image object where Android gives a stream.
            x.responseHeaders.add("Content-Type", "application/octet-stream")
            x.sendResponseHeaders(200, png.size.toLong())
            x.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val icon = "http://127.0.0.1:${server.address.port}/icon.png"
            val main = MainWithConfig.open { it.replace("\"name\":\"お知らせ\",\"image\":\"\"", "\"name\":\"お知らせ\",\"image\":\"$icon\"") }
            assertFalse(answered)
            val menu = main.binding.bottomNavigationView.menu
            val news = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == "お知らせ" }
            assertTrue(news.icon is FontDrawable)
            goOn.countDown()
            waitFor { news.icon is BitmapDrawable }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun launchPopupShowsInsideItsWindowOnly() {
        val main = startMain()
        waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == NewsPopupActivity::class.java.name }
        assertEquals("春のキャンペーン", shadowOf(main).nextStartedActivity.getStringExtra(NewsPopupActivity.KEY_POPUP_TITLE))

        Host.server.setNewsPopupTime("2020-01-01T00:00:00+09:00", "2020-12-31T00:00:00+09:00")
        val later = startMain()
        introductionDialog()
        val started = generateSequence { shadowOf(later).nextStartedActivity }.map { it.component?.className }
        assertFalse(started.contains(NewsPopupActivity::class.java.name))
    }

    @Test
    fun introductionCodeIsCheckedByTheServerAndSaved() {
        val main = startMain()
        val dialog = introductionDialog()
        dialog.findViewById<EditText>(R.id.et_introduction_code).setText("999999")
        dialog.findViewById<TextView>(R.id.btnOk).performClick()
        val error = dialog.findViewById<TextView>(R.id.tv_error)
        waitFor { error.text.isNotEmpty() }
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.et_introduction_code).setText("111111")
        dialog.findViewById<TextView>(R.id.btnOk).performClick()
        waitFor { !dialog.isShowing }
        assertEquals(111111, AppPreference.getInstance(main).getInt("pref_saved_code", 0))
    }

    @Test
    fun adBannerShowsAndOpensItsLinkInTheAppBrowser() {
        val main = startMain()
        assertEquals(android.view.View.VISIBLE, main.binding.adBanner.visibility)
        main.binding.adBanner1.performClick()
        val controller = host(main, R.id.navigation_news).navController
        waitFor { controller.currentDestination?.id == R.id.fragment_event_detail }
        assertEquals(AD_BANNER[0].link, controller.currentBackStackEntry?.arguments?.getString("child_url"))
    }
}
