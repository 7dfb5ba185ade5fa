/*
 * Exercises the member side of the PROFILE tab: viewing and editing the profile, logging out, and
 * deleting the account. Each test registers a fresh account and stores it with loginAs before the
 * app starts, so the tab opens ProfilePreviewFragemnt rather than the registration form. Results
 * are checked in three places: ConfirmDialog messages, the AppPreference entries the app writes,
 * and direct user_login calls to Host's backend.
 */
package co.jp.tallavia.ui.profile

import android.widget.EditText
import android.widget.LinearLayout
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.Screens.click
import co.jp.tallavia.Screens.texts
import co.jp.tallavia.Screens.withText
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.profile.MemberScreens.api
import co.jp.tallavia.ui.profile.MemberScreens.canLogIn
import co.jp.tallavia.ui.profile.MemberScreens.context
import co.jp.tallavia.ui.profile.MemberScreens.idle
import co.jp.tallavia.ui.profile.MemberScreens.loginAs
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
import co.jp.tallavia.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A member views the profile, edits it and sees the change, and logs out; a member deletes the
 * account, refused with a wrong password and done with the right one.
 */
@RunWith(AppTestRunner::class)
class ProfileTest {

    /**
     * The cast holds only after loginAs has stored a member; with no member the tab shows a
     * different fragment.
     */
    private fun openProfile(): Pair<MainActivity, ProfilePreviewFragemnt> {
        val main = startApp()
        val profile = openTab(main, R.id.navigation_account_preview) as ProfilePreviewFragemnt
        return main to profile
    }

    @Test
    fun aMemberEditsTheProfileThenSeesTheChange() {
        val email = uniqueEmail("profile")
        register(email, "secret12", name = "編集 前")
        loginAs(email, "secret12")
        val (main, profile) = openProfile()
        // The on-screen texts are passed as the failure message, so a miss shows what was actually
        // displayed.
        assertTrue(texts(profile.requireView()).toString(), texts(profile.requireView()).containsAll(listOf("編集 前", email)))

        click(withText(profile.requireView(), "編集"))
        val form = waitForScreen<ProfileSettingFragment>(main)
        val root = form.requireView()
        // Question rows are added once the questions load. Filling fields before the 3 rows exist
        // would target views that are not there yet.
        waitFor { root.findViewById<LinearLayout>(R.id.llQuestionContainer).childCount == 3 }
        // Editing shows the member's name and email and asks for no password.
        assertTrue(texts(root).containsAll(listOf("編集 前", email)))
        assertFalse(root.findViewById<EditText>(R.id.etPassword).isShown)

        val newEmail = uniqueEmail("profile-new")
        root.findViewById<EditText>(R.id.etEmail).setText(newEmail)
        // Row 0 takes free text, and its answer is saved under question_id 1, as asserted below.
        root.findViewById<LinearLayout>(R.id.llQuestionContainer).getChildAt(0)
            .findViewById<EditText>(R.id.etContentQuestion).setText("散歩")
        // radioMale is saved as gender 1.
        click(root.findViewById(R.id.radioMale))
        idle()
        click(root.findViewById(R.id.btnSubmit))
        // Preferences are read only after the success dialog appears, which shows the save has
        // returned.
        val done = waitForConfirm(context.getString(R.string.message_edit_profile_success))

        // The edit is saved and the member logged in again with the new email.
        val preference = AppPreference.getInstance(context)
        val member = preference.getJsonObject("pref_user_profile", Data::class.java)
        assertEquals(newEmail, member.email)
        assertEquals(1, member.gender)
        assertEquals("散歩", member.questions.first { it.question_id == 1 }.answer)
        assertEquals(newEmail, preference.getString("pref_email", null))
        // This call goes straight to user_login. It shows the backend now accepts the new email
        // with the unchanged password.
        assertTrue(canLogIn(newEmail, "secret12"))

        // Main starts again only once OK is pressed.
        ok(done)
        val restarted = startMainAgain(main)
        val again = openTab(restarted, R.id.navigation_account_preview) as ProfilePreviewFragemnt
        waitFor { again.requireView().findViewById<LinearLayout>(R.id.llQuestionContainer).childCount == 3 }
        // Gender 1 is shown as "男性", and the choice answer is shown by its text.
        assertTrue(texts(again.requireView()).toString(), texts(again.requireView()).containsAll(listOf("編集 前", newEmail, "男性", "散歩")))
    }

    @Test
    fun logoutClearsTheMemberAndRestartsMain() {
        val email = uniqueEmail("logout")
        register(email, "secret12")
        loginAs(email, "secret12")
        val (main, profile) = openProfile()

        click(profile.requireView().findViewById(R.id.btn_logout))
        val confirm = waitForConfirm(context.getString(R.string.message_confirm_logout))
        // Logout happens only after the confirmation's OK button.
        click(confirm.findViewById(R.id.btnOk))

        val preference = AppPreference.getInstance(context)
        assertNull(preference.getString("pref_user_profile", null))
        // The default of -1 comes back, so no user id remains stored.
        assertEquals(-1, preference.getInt("pref_user_id", -1))
        assertNull(preference.getString("pref_password", null))
        val restarted = startMainAgain(main)
        // With the member cleared, the account tab is back to the guest registration form.
        assertTrue(openTab(restarted, R.id.navigation_account_setting) is ProfileSettingFragment)
    }

    @Test
    fun deleteIsRefusedWithAWrongPasswordAndDoneWithTheRightOne() {
        val email = uniqueEmail("delete")
        register(email, "secret12")
        loginAs(email, "secret12")
        val (main, profile) = openProfile()

        // On the preview, tv_here leads to the delete screen.
        click(profile.requireView().findViewById(R.id.tv_here))
        val delete = waitForScreen<ProfileDeleteFragment>(main)
        val root = delete.requireView()

        root.findViewById<EditText>(R.id.etPassword).setText("wrong-pass")
        idle()
        click(withText(root, "アカウント削除"))
        val refused = waitForConfirm()
        // As with login, the refusal carries the backend's 401 status.
        assertTrue(message(refused), message(refused).contains("401"))
        ok(refused)
        // The refused attempt left the account usable.
        assertTrue(canLogIn(email, "secret12"))

        root.findViewById<EditText>(R.id.etPassword).setText("secret12")
        idle()
        click(withText(root, "アカウント削除"))
        val done = waitForConfirm("退会手続きが完了しました")
        // The account is already gone when the success dialog shows, before OK is pressed.
        assertFalse(canLogIn(email, "secret12"))

        ok(done)
        // Pressing OK clears the stored member and starts Main again.
        assertNull(AppPreference.getInstance(context).getString("pref_user_profile", null))
        assertTrue(restartedMain(main))
        // The account is gone on the backend too.
        assertEquals(401, api("user_login", "email" to email, "password" to "secret12")["status"].asInt)
    }
}
