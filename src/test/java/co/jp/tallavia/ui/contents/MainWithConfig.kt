/*
 * Starts MainActivity with the footer and titles already in AppPreference. Both are fetched from
 * the Koin-provided ConfigRepository, and the footer JSON can be rewritten by the caller before
 * the activity is built. The extensions on MainActivity select a bottom tab, reach the
 * NavHostFragment's NavController and the fragment it shows, and idle then runs the main looper's
 * pending work.
 */
package co.jp.tallavia.ui.contents

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import co.jp.tallavia.Host
import co.jp.tallavia.R
import co.jp.tallavia.repositoty.ConfigRepository
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.utils.AppPreference
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web screens' tests start MainActivity with the footers and titles the splash stores. */
object MainWithConfig {
    /**
     * The base URL with its trailing "api/" swapped for "files/", so a base ending in ".../api/"
     * gives ".../files/".
     */
    val files: String get() = Host.server.baseUrl().removeSuffix("api/") + "files/"

    /** [footers] may rewrite the stored footer JSON before MainActivity reads it. */
    fun open(footers: (String) -> String = { it }): MainActivity {
        val preference = AppPreference.getInstance(RuntimeEnvironment.getApplication())
        val config = get<ConfigRepository>(ConfigRepository::class.java)
        // The repository calls are suspending; runBlocking makes both writes finish before the
        // activity is built.
        runBlocking {
            preference.putJsonObject("pref_navigation_footer", config.getFooter().data)
            preference.putJsonObject("pref_titles", config.getTitles().data?.data)
        }
        // The footer is read back as a string, passed through footers and stored under the same
        // key. The !! fails the test if no footer was stored.
        preference.putString("pref_navigation_footer", footers(preference.getString("pref_navigation_footer", null)!!))
        // setup() takes the activity through create, start and resume, so it reads the preferences
        // written above.
        return Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("is_launcher_key", true)).setup().get()
    }

    fun MainActivity.selectTab(id: Int) {
        // Setting selectedItemId fires the bottom bar's selection handling, and idle runs the
        // fragment work it queues.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
    }

    val MainActivity.navController: NavController
        get() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /**
     * This is the primary fragment inside the NavHostFragment, that is, the current destination.
     * Both !! throw if no fragment is set.
     */
    val MainActivity.screen: Fragment
        get() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Runs every task already queued on the paused main looper, including fragment transactions
     * and posted callbacks.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
