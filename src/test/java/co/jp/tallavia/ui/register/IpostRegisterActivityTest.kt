/*
 * Covers the legacy iPost upgrade path. With merge mode on for Host.server before each test, a
 * token stored under IpostProvider's preference makes SplashActivity start IpostRegisterActivity.
 * openUpgrade builds that activity from the splash's intent, accepts the upgrade notice and waits
 * for the three questions. The tests then check the prefilled profile, the migration after submit,
 * dialog state across recreation, and that validation errors start nothing.
 */
package co.jp.tallavia.ui.register

import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.Screens.click
import co.jp.tallavia.Screens.texts
import co.jp.tallavia.Screens.withText
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.profile.MemberScreens.api
import co.jp.tallavia.ui.profile.MemberScreens.context
import co.jp.tallavia.ui.profile.MemberScreens.idle
import co.jp.tallavia.ui.profile.MemberScreens.ok
import co.jp.tallavia.ui.profile.MemberScreens.uniqueEmail
import co.jp.tallavia.ui.profile.MemberScreens.waitForConfirm
import co.jp.tallavia.ui.profile.questions.QuestionsUpgradeDialogFragment
import co.jp.tallavia.ui.splash.SplashActivity
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.ipost_provider.IpostProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * In merge mode a legacy iPost token opens the upgrade form with that member's profile; the
 * completed form migrates the profile and its stamps, logs in and opens Main.
 */
@RunWith(AppTestRunner::class)
class IpostRegisterActivityTest {

    /**
     * Runs before every test, so each one sees the server in merge mode.
     */
    @Before
    fun mergeOn() = Host.server.setMerge(true)

    /**
     * The token is written with commit(), which is synchronous, so it is stored before the splash
     * reads it.
     */
    private fun storeLegacyToken(token: String) {
        context.getSharedPreferences(IpostProvider.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
            .putString(IpostProvider.DEVICE_TOKEN_KEY, token).commit()
    }

    /** Splash with the legacy token stored, up to the upgrade form with its questions. */
    private fun openUpgrade(token: String): ActivityController<IpostRegisterActivity> {
        storeLegacyToken(token)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        // The splash must route to the upgrade screen; any other target fails here.
        assertEquals(IpostRegisterActivity::class.java.name, shadowOf(splash).peekNextStartedActivity().component?.className)
        // Building from the splash's own intent hands the activity whatever extras the splash put
        // in it.
        val screen = Robolectric.buildActivity(IpostRegisterActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // The upgrade notice must be accepted before the form is checked.
        ok(waitForConfirm(context.getString(R.string.message_upgrade)))
        waitFor { screen.get().findViewById<LinearLayout>(R.id.llQuestionContainer).childCount == 3 }
        return screen
    }

    private fun fill(form: IpostRegisterActivity, email: String, password: String, confirm: String) {
        form.findViewById<EditText>(R.id.etEmail).setText(email)
        form.findViewById<EditText>(R.id.etPassword).setText(password)
        form.findViewById<EditText>(R.id.etPasswordConfirm).setText(confirm)
        idle()
        form.findViewById<CheckBox>(R.id.cb_approve).isChecked = true
        click(form.findViewById(R.id.btnSubmit))
    }

    @Test
    fun aLegacyMemberUpgradesWithProfileAnswersAndStamps() {
        val form = openUpgrade("ipost-token-hanako").get()
        val root = form.window.decorView
        // The legacy profile fills the form.
        assertTrue(texts(root).containsAll(listOf("山田 花子", "1990年04月01日", "料理", "洋食, 和食", "月1回")))
        // The legacy profile's gender preselects the female radio.
        assertTrue(form.findViewById<android.widget.RadioButton>(R.id.radioFemale).isChecked)

        val email = uniqueEmail("upgrade")
        fill(form, email, "secret12", "secret12")
        // A successful submit shows up only as a start of MainActivity from the form.
        waitFor { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(form).peekNextStartedActivity().component?.className)

        val provider = IpostProvider(context)
        // Afterwards the provider reports the upgrade as done and no longer holds the legacy
        // token.
        assertTrue(provider.isUpgraded())
        assertNull(provider.savedToken)
        val member = AppPreference.getInstance(context).getJsonObject("pref_user_profile", Data::class.java)
        assertEquals(email, member.email)
        assertEquals("山田 花子", member.name)
        assertEquals(2, member.gender)
        assertEquals("1990-04-01", member.birthday)
        // Same encoding as registration: free text as typed, choices as option numbers.
        assertEquals(mapOf(1 to "料理", 2 to "1,2", 3 to "2"), member.questions.associate { it.question_id to it.answer })
        assertEquals(member.id, AppPreference.getInstance(context).getInt("pref_user_id", -1))

        // The stand-in carried the 4 stamps and 1 ticket of the legacy card over.
        val card = api("stamp", "user_id" to member.id)["data"].asJsonObject["user_setting"].asJsonObject
        assertEquals(4, card["stamp"].asJsonArray.size())
        assertEquals(1, card["tickets"].asInt)
    }

    @Test
    fun aChoiceDialogOpenWhenTheScreenIsRecreatedCloses() {
        val screen = openUpgrade("ipost-token-hanako")
        // The second question is a choice: its field opens the dialog.
        click(screen.get().findViewById<LinearLayout>(R.id.llQuestionContainer).getChildAt(1).findViewById(R.id.etContentQuestion))
        // Here the dialog lives on the activity's supportFragmentManager, not on a fragment's
        // child manager.
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is QuestionsUpgradeDialogFragment })
        val recreated = screen.recreate().get()
        idle()
        assertFalse(recreated.supportFragmentManager.fragments.any { it is QuestionsUpgradeDialogFragment })
    }

    @Test
    fun aMissingFieldStopsWithTheFormsOwnMessage() {
        // A token made unique by nanoTime gives this test its own legacy profile.
        val token = "ipost-token-${System.nanoTime()}"
        // Registers a legacy profile for this token on the server, so openUpgrade finds one to
        // prefill.
        Host.server.addIpostProfile(token, "佐藤 次郎", "1985-01-02", 1, 2, 0)
        val form = openUpgrade(token).get()
        val root = form.window.decorView

        // An empty email shows the email error.
        fill(form, "", "secret12", "secret12")
        assertTrue(form.findViewById<android.view.View>(R.id.etEmailError).isShown)

        fill(form, uniqueEmail("upgrade-missing"), "", "")
        assertFalse(form.findViewById<android.view.View>(R.id.etEmailError).isShown)
        // Empty passwords with a valid email clear the email error and show the form's password
        // message instead.
        assertTrue(withText(root, "パスワードが正しくありません").isShown)

        idle()
        // Neither submit started an activity or marked the upgrade, so validation stopped both
        // before the migration.
        assertNull(shadowOf(form).peekNextStartedActivity())
        assertFalse(IpostProvider(context).isUpgraded())
    }
}
