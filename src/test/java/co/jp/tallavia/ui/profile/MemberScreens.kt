package co.jp.tallavia.ui.profile

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.jp.tallavia.Host
import co.jp.tallavia.Screens
import co.jp.tallavia.Screens.click
import co.jp.tallavia.Screens.waitShown
import co.jp.tallavia.Screens.startNext
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.model.auth.Authen
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.dialog.ConfirmDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the member screens' tests share beyond [Screens]: the app started as a user starts it, its
 * tabs, the dialogs, and direct calls to the stand-in backend to set up or check a member.
 */
object MemberScreens {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The nanoTime suffix keeps each run's email distinct, so registration never meets an existing
     * account.
     */
    fun uniqueEmail(prefix: String) = "$prefix-${System.nanoTime()}@example.com"

    /** Splash, then the Main it opens. */
    fun startApp(): MainActivity = Screens.startMain()

    /** Whether [from] has started Main again (other activities it started, like the news popup, are passed over). */
    fun restartedMain(from: Activity): Boolean {
        // Non-Main intents are consumed so that the next peek sees later ones. A Main intent is
        // only peeked, so it stays for startMainAgain. The loop returns false once the queue is
        // empty.
        while (true) {
            val next = shadowOf(from).peekNextStartedActivity() ?: return false
            if (next.component?.className == MainActivity::class.java.name) return true
            shadowOf(from).nextStartedActivity
        }
    }

    /** The Main that [from] started again, built as Android would. */
    fun startMainAgain(from: Activity): MainActivity {
        waitFor { restartedMain(from) }
        // This takes the Main intent that restartedMain left in the queue.
        return startNext(from) as MainActivity
    }

    /** Selects the footer tab of the given graph and returns the fragment it shows. */
    fun openTab(main: MainActivity, graphId: Int): Fragment {
        // Selecting the item triggers the tab's navigation. The wait below lets it run.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = graphId
        return waitForScreen<Fragment>(main)
    }

    /** The fragment on top of the selected tab, once it is of type [T], has its view and is resumed. */
    inline fun <reified T : Fragment> waitForScreen(main: MainActivity): T =
        main.waitShown<T> { it.view != null && it.isResumed }.also { idle() }

    /** Runs what is queued on the main looper (rebinds, dialogs, observers) and short delays. */
    fun idle() = Screens.settle()

    /** Waits for a ConfirmDialog that shows [message] (or any message when null) and returns it. */
    fun waitForConfirm(message: String? = null): ConfirmDialog {
        var dialog: ConfirmDialog? = null
        // If no matching dialog appears, the wait is rethrown with the messages of the dialogs
        // that are showing.
        runCatching {
            waitFor {
                // The most recent match is taken, because older dialogs stay in the shown list.
                dialog = ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog>().lastOrNull {
                    it.isShowing && (message == null || message(it) == message)
                }
                dialog != null
            }
        }.onFailure {
            val shown = ShadowDialog.getShownDialogs().filterIsInstance<ConfirmDialog>().filter { it.isShowing }.map { message(it) }
            throw AssertionError("no dialog \"$message\"; showing $shown", it)
        }
        // This is non-null once the wait above has returned.
        return dialog!!
    }

    fun message(dialog: ConfirmDialog): String = dialog.findViewById<TextView>(R.id.message).text.toString()

    fun ok(dialog: ConfirmDialog) = click(dialog.findViewById(R.id.btnOk))

    /** Closes every dialog still on screen, so the next wait sees only new ones. */
    fun dismissDialogs() {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        // Dismissing does not remove dialogs from Robolectric's record. reset() clears it so later
        // waits see only new dialogs.
        ShadowDialog.reset()
        idle()
    }

    // ---- the stand-in backend, called directly --------------------------------------------------

    private val http = OkHttpClient()

    fun api(path: String, vararg fields: Pair<String, Any?>): JsonObject {
        // Every call carries client_id, and fields with a null value are left out.
        val body = FormBody.Builder().add("client_id", "93")
        fields.forEach { (k, v) -> if (v != null) body.add(k, v.toString()) }
        val request = Request.Builder().url(Host.server.baseUrl() + path).post(body.build()).build()
        // use() closes the response. The reply is expected to be a JSON object.
        http.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    fun register(email: String, password: String, name: String = "会員 太郎"): JsonObject =
        api("user_register", "email" to email, "password" to password, "name" to name)

    /** Logs in through the backend and stores the member as the app does after its own login. */
    fun loginAs(email: String, password: String) {
        // A device token is sent as the app's own login sends one.
        val reply = api("user_login", "email" to email, "password" to password, "device_token" to "test-device")
        val authen = Gson().fromJson(reply, Authen::class.java)
        val preference = AppPreference.getInstance(context)
        // These keys are the ones the app reads for the logged-in member, so Main starts as that
        // member.
        preference.putInt("pref_user_id", authen.data.id)
        preference.putJsonObject("pref_user_profile", authen.data)
        preference.putString("pref_email", email)
        preference.putString("pref_password", password)
    }

    fun canLogIn(email: String, password: String): Boolean =
        api("user_login", "email" to email, "password" to password)["status"].asInt == 200
}
