/*
 * Drives SplashActivity under Robolectric against Host.server and checks what a launch leaves
 * behind: the MainActivity intent it starts, the config sections it stores in AppPreference, the
 * dialog shown when the client is unavailable, and device-token registration. Loading runs off the
 * main thread, so each test waits with waitFor until a condition holds before asserting.
 */
package co.jp.tallavia.ui.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class SplashActivityTest {
    /**
     * A getter, not a stored value, so each use reads the application of the test that is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so the
     * splash logic runs as on a real launch.
     */
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun launchLoadsTheConfigAndOpensMain() {
        val splash = launch()
        // peekNextStartedActivity does not consume the intent, so polling it leaves the intent for
        // nextStartedActivity on the next line.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("is_launcher_key", false))
        val preference = AppPreference.getInstance(context)
        // Both keys are written by the config load, so these checks show both sections were saved
        // by the time MainActivity was started.
        assertNotNull(preference.getString("pref_navigation_footer", null))
        assertNotNull(preference.getString("pref_titles", null))
    }

    @Test
    fun aLinkWithoutAContentStillOpensMain() {
        // baseUrl() ends in "/api/", so removing "api/" leaves the server root with a trailing
        // slash and the link becomes root + "share", a view link that names no content.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Host.server.baseUrl().removeSuffix("api/") + "share"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun configSectionsLoadWithoutHoldingTheMainThread() {
        val viewModel = KoinJavaComponent.get<SplashViewModel>(SplashViewModel::class.java)
        viewModel.getConfigs()
        // Null right after getConfigs() returns shows the call sets nothing synchronously and the
        // value arrives later.
        assertNull(viewModel.footer.value)
        waitFor { viewModel.footer.value != null }
        assertNotNull(viewModel.titles.value)
    }

    @Test
    fun unavailableClientGetsTheDialogAndStays() {
        // The user endpoint then reports is_available as 0 for the rest of this test.
        Host.server.setClientAvailable(false)
        val splash = launch()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val text = dialog.findViewById<android.widget.TextView>(R.id.message).text.toString()
        assertEquals(context.getString(R.string.message_app_is_not_available), text)
        // Null means the splash started no activity while the dialog was up.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun deviceTokenIsStoredThenSentOnTheNextStart() {
        launch()
        waitFor { AppPreference.getInstance(context).getString("pref_device_token", null) != null }
        val token = AppPreference.getInstance(context).getString("pref_device_token", null)!!
        launch()
        // The first launch only stores the token locally; it reaches the server when the second
        // launch sends it.
        waitFor { Host.server.deviceTokens().containsKey(token) }
        // deviceTokens() maps each token to the device_type it was sent with, so this checks the
        // type field of that request.
        assertEquals(2, Host.server.deviceTokens()[token])
    }
}
