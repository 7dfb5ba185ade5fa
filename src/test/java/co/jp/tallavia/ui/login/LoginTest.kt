/*
 * Drives the login and forgot-password screens end to end against Host's backend. Each test
 * registers a fresh account through the API, then reaches LoginFragment from the PROFILE tab's
 * guest registration form and types into the real EditTexts. Outcomes are read from three places:
 * ConfirmDialog text, the AppPreference entries, and whether Main was started again. A new email
 * on every run keeps the tests independent of each other's accounts.
 */
package co.jp.tallavia.ui.login

import android.widget.EditText
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host
import co.jp.tallavia.R
import co.jp.tallavia.Screens.click
import co.jp.tallavia.Screens.withText
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.forgot.ForgotPasswordFragment
import co.jp.tallavia.ui.profile.MemberScreens.canLogIn
import co.jp.tallavia.ui.profile.MemberScreens.context
import co.jp.tallavia.ui.profile.MemberScreens.idle
import co.jp.tallavia.ui.profile.MemberScreens.message
import co.jp.tallavia.ui.profile.MemberScreens.ok
import co.jp.tallavia.ui.profile.MemberScreens.openTab
import co.jp.tallavia.ui.profile.MemberScreens.register
import co.jp.tallavia.ui.profile.MemberScreens.restartedMain
import co.jp.tallavia.ui.profile.MemberScreens.startApp
import co.jp.tallavia.ui.profile.MemberScreens.startMainAgain
import co.jp.tallavia.ui.profile.MemberScreens.uniqueEmail
import co.jp.tallavia.ui.profile.MemberScreens.waitForConfirm
import co.jp.tallavia.ui.profile.MemberScreens.waitForScreen
import co.jp.tallavia.ui.profile.ProfilePreviewFragemnt
import co.jp.tallavia.ui.profile.ProfileSettingFragment
import co.jp.tallavia.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * From the registration form a member opens the login, is refused with a wrong password and
 * let in with the right one; the forgot-password screen sends the reset mail.
 */
@RunWith(AppTestRunner::class)
class LoginTest {

    private fun openLogin(): Pair<MainActivity, LoginFragment> {
        val main = startApp()
        // The cast holds only while no member is stored, because only then does this tab show the
        // registration form.
        val form = openTab(main, R.id.navigation_account_setting) as ProfileSettingFragment
        // On the registration form, tv_here leads to the login screen.
        click(form.requireView().findViewById(R.id.tv_here))
        return main to waitForScreen<LoginFragment>(main)
    }

    private fun logIn(login: LoginFragment, email: String, password: String) {
        val root = login.requireView()
        root.findViewById<EditText>(R.id.etEmail).setText(email)
        root.findViewById<EditText>(R.id.etPassword).setText(password)
        // Pending work must run first, so the typed text is in place before the login button is
        // pressed.
        idle()
        click(withText(root, context.getString(R.string.login)))
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneLogsIn() {
        val email = uniqueEmail("login")
        register(email, "right-pass")
        val (main, login) = openLogin()

        logIn(login, email, "wrong-pass")
        val refused = waitForConfirm()
        // The dialog carries the backend's status. Matching 401 shows the refusal came from the
        // server, not from local validation.
        assertTrue(message(refused), message(refused).contains("401"))
        assertNull(AppPreference.getInstance(context).getString("pref_user_profile", null))
        // restartedMain also discards any other activities started meanwhile, so a later call sees
        // only newer starts.
        assertTrue(!restartedMain(main))
        ok(refused)

        logIn(login, email, "right-pass")
        // A successful login signals only by starting Main again, and that happens after the
        // request returns, hence the wait.
        Host.waitFor { restartedMain(main) }
        val member = AppPreference.getInstance(context).getJsonObject("pref_user_profile", Data::class.java)
        assertEquals(email, member.email)
        // Besides the profile, the plain password is kept under pref_password.
        assertEquals("right-pass", AppPreference.getInstance(context).getString("pref_password", null))

        // Main starts again with the member's tabs: PROFILE now shows the profile.
        val restarted = startMainAgain(main)
        val profile = openTab(restarted, R.id.navigation_account_preview)
        assertTrue(profile is ProfilePreviewFragemnt)
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        val email = uniqueEmail("forgot")
        register(email, "old-pass")
        val (main, login) = openLogin()
        // On the login screen, the same tv_here id leads to forgot password.
        click(login.requireView().findViewById(R.id.tv_here))
        val forgot = waitForScreen<ForgotPasswordFragment>(main)

        val root = forgot.requireView()
        root.findViewById<EditText>(R.id.etEmail).setText(email)
        idle()
        // The send button is located by its label.
        click(withText(root, "送信"))
        ok(waitForConfirm(context.getString(R.string.message_reset_passowrd)))
        // OK restarts Main.
        assertTrue(restartedMain(main))

        // Host.server records the password it mailed. Logging in with it must succeed and the old
        // password must then fail, so the reset replaced it.
        val mailed = Host.server.mailedPassword(email)
        assertNotNull(mailed)
        assertTrue(canLogIn(email, mailed))
        assertTrue(!canLogIn(email, "old-pass"))
    }
}
