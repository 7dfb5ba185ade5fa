/*
 * Drives ProfileSettingFragment as the guest registration form. It covers text fields, the gender
 * radios, the date picker callback, three member questions (one free-text, two choice dialogs),
 * the avatar picker and client-side validation. openRegistration waits for the three question
 * rows, because question() and answer() index into them. A successful submit is checked both in
 * AppPreference and in the restarted Main's profile preview. A rejected submit must leave no
 * stored profile.
 */
package co.jp.tallavia.ui.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.Screens.click
import co.jp.tallavia.Screens.denyAskedPermissions
import co.jp.tallavia.Screens.isShown
import co.jp.tallavia.Screens.startMainScreen
import co.jp.tallavia.Screens.texts
import co.jp.tallavia.Screens.views
import co.jp.tallavia.Screens.withText
import co.jp.tallavia.model.auth.Data
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.profile.MemberScreens.context
import co.jp.tallavia.ui.profile.MemberScreens.idle
import co.jp.tallavia.ui.profile.MemberScreens.ok
import co.jp.tallavia.ui.profile.MemberScreens.openTab
import co.jp.tallavia.ui.profile.MemberScreens.startApp
import co.jp.tallavia.ui.profile.MemberScreens.startMainAgain
import co.jp.tallavia.ui.profile.MemberScreens.uniqueEmail
import co.jp.tallavia.ui.profile.MemberScreens.waitForConfirm
import co.jp.tallavia.ui.profile.MemberScreens.waitForScreen
import co.jp.tallavia.ui.profile.questions.QuestionsDialogFragment
import co.jp.tallavia.utils.AppPreference
import co.jp.tallavia.utils.MediaUtils
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.ByteArrayInputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A guest registers from the PROFILE tab with the member-setting questions answered, is
 * logged in, and then sees those answers in the profile; a bad form stops before any request.
 */
@RunWith(AppTestRunner::class)
class RegistrationTest {

    /**
     * Defaults to a freshly started app. The recreation test instead passes the Main from its own
     * controller so it can recreate that activity.
     */
    private fun openRegistration(main: MainActivity = startApp()): Pair<MainActivity, ProfileSettingFragment> {
        openTab(main, R.id.navigation_account_setting)
        val form = waitForScreen<ProfileSettingFragment>(main)
        val questions = form.requireView().findViewById<LinearLayout>(R.id.llQuestionContainer)
        // Questions arrive asynchronously, and every test here expects exactly 3 rows.
        waitFor { questions.childCount == 3 }
        return main to form
    }

    /**
     * Every row's answer field shares the id etContentQuestion, so the lookup is scoped to the row
     * at index.
     */
    private fun question(form: ProfileSettingFragment, index: Int): EditText =
        form.requireView().findViewById<LinearLayout>(R.id.llQuestionContainer).getChildAt(index)
            .findViewById(R.id.etContentQuestion)

    /** Opens a list question's dialog, picks the options with these titles and confirms. */
    private fun answer(form: ProfileSettingFragment, index: Int, vararg titles: String) {
        // On a choice question, tapping the field opens a QuestionsDialogFragment as a child of
        // the form.
        click(question(form, index))
        var dialog: QuestionsDialogFragment? = null
        waitFor {
            dialog = form.childFragmentManager.fragments.filterIsInstance<QuestionsDialogFragment>().firstOrNull()
            // The wait passes only once the fragment is added and its Dialog is actually showing.
            dialog?.dialog?.isShowing == true
        }
        val list = dialog!!.binding.listQuestion
        // Options are looked up among the list's laid-out child views. The wait therefore demands
        // that every adapter item has a child view, or a title could be missed.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.childCount == list.adapter!!.itemCount }
        for (title in titles) {
            // first() throws when no option carries the title, failing the test at the missing
            // option.
            val option = views(list).filterIsInstance<CompoundButton>().first { it.text.toString() == title }
            option.performClick()
            // Idling after each pick lets the selection register before the next click.
            idle()
        }
        // btnYes confirms, and the picked titles are written into the field joined by ", ".
        click(dialog!!.binding.btnYes)
    }

    private fun fill(form: ProfileSettingFragment, email: String, password: String, confirm: String) {
        val root = form.requireView()
        root.findViewById<EditText>(R.id.etEmail).setText(email)
        root.findViewById<EditText>(R.id.etPassword).setText(password)
        root.findViewById<EditText>(R.id.etPasswordConfirm).setText(confirm)
        idle()
    }

    private fun submit(form: ProfileSettingFragment) {
        val root = form.requireView()
        // Every submit ticks the terms box, so only the fields decide whether the form is
        // accepted.
        root.findViewById<CheckBox>(R.id.cb_approve).isChecked = true
        click(root.findViewById(R.id.btnSubmit))
    }

    @Test
    fun guestRegistersWithAnswersAndThenSeesThemInTheProfile() {
        val (main, form) = openRegistration()
        val root = form.requireView()
        val email = uniqueEmail("register")
        // The name field has no id: it is the first EditText of the form.
        views(root).filterIsInstance<EditText>().first().setText("登録 花子")
        fill(form, email, "secret12", "secret12")
        click(root.findViewById(R.id.radioFemale))
        // The picker's month is zero-based: month 4 is shown as 05 on screen and saved as -05- in
        // the birthday.
        form.onDateSet(DatePickerDialog.newInstance(form, 1995, 4, 20), 1995, 4, 20)
        idle()
        assertTrue(isShown(root, "1995年05月20日"))
        question(form, 0).setText("読書")
        answer(form, 1, "和食", "中華")
        assertEquals("和食, 中華", question(form, 1).text.toString())
        answer(form, 2, "週1回以上")
        assertEquals("週1回以上", question(form, 2).text.toString())

        submit(form)
        val done = waitForConfirm(context.getString(R.string.message_register_success))

        val preference = AppPreference.getInstance(context)
        val member = preference.getJsonObject("pref_user_profile", Data::class.java)
        assertEquals(email, member.email)
        assertEquals("登録 花子", member.name)
        // radioFemale is saved as gender 2.
        assertEquals(2, member.gender)
        assertEquals("1995-05-20", member.birthday)
        // Free text is saved as typed, while choice answers are saved as option numbers. For
        // example, the two titles picked for question 2 become "1,3".
        assertEquals(mapOf(1 to "読書", 2 to "1,3", 3 to "3"), member.questions.associate { it.question_id to it.answer })
        // pref_user_id holds the same id as the stored profile.
        assertEquals(member.id, preference.getInt("pref_user_id", -1))
        assertEquals(email, preference.getString("pref_email", null))
        assertEquals("secret12", preference.getString("pref_password", null))

        ok(done)
        val restarted = startMainAgain(main)
        val profile = openTab(restarted, R.id.navigation_account_preview) as ProfilePreviewFragemnt
        val questions = profile.requireView().findViewById<LinearLayout>(R.id.llQuestionContainer)
        waitFor { questions.childCount == 3 }
        val shown = texts(profile.requireView())
        // The preview shows choices by title again, with the birthday in the same format as the
        // form.
        for (text in listOf("登録 花子", email, "1995年05月20日", "女性", "読書", "和食, 中華", "週1回以上")) {
            assertTrue("$text in $shown", text in shown)
        }
    }

    @Test
    fun theAvatarChosenFromTheGalleryIsUploaded() {
        // Granting the media permissions up front lets the picker open without a permission
        // request.
        shadowOf(context as Application).grantPermissions(*MediaUtils.getPermissionMedia().toTypedArray())
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
        val (main, form) = openRegistration()
        val root = form.requireView()

        // The tap target is the avatar's parent view, not the image itself.
        click(root.findViewById<View>(R.id.ivProfile).parent as View)
        var sheet: Dialog? = null
        waitFor {
            // The picture source sheet is recognised by having a tvActionTwo view.
            sheet = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvActionTwo) != null }
            sheet != null
        }
        // tvActionTwo starts an ACTION_PICK activity for result, captured here instead of
        // launched.
        click(sheet!!.findViewById(R.id.tvActionTwo))
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        val image = Uri.parse("content://media/external/images/media/42")
        val bytes = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        // These bytes are what the app reads through the content resolver for this uri.
        shadowOf(context.contentResolver).registerInputStream(image, ByteArrayInputStream(bytes))
        // Delivers the chosen image as the result of the captured pick intent.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        idle()
        // ivPlus is hidden once an image has been set.
        assertFalse(root.findViewById<View>(R.id.ivPlus).isShown)

        val email = uniqueEmail("register-avatar")
        fill(form, email, "secret12", "secret12")
        submit(form)
        waitForConfirm(context.getString(R.string.message_register_success))
        val avatar = AppPreference.getInstance(context).getJsonObject("pref_user_profile", Data::class.java).avatar
        // The saved avatar url must end in .png. Fetching it must return exactly the 8 bytes fed
        // in, so the upload sent the picked file unchanged.
        assertTrue(avatar, avatar.endsWith(".png"))
        OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().use {
            assertTrue(it.body!!.bytes().contentEquals(bytes))
        }
    }

    @Test
    fun aQuestionDialogOpenWhenTheScreenIsRecreatedCloses() {
        val screen = startMainScreen()
        // startMainScreen returns the activity controller, which recreate() below needs.
        val (_, form) = openRegistration(screen.get())
        click(question(form, 1))
        // Question 1 is a choice, so tapping its field adds the dialog fragment.
        assertTrue(form.childFragmentManager.fragments.any { it is QuestionsDialogFragment })
        val recreated = screen.recreate().get()
        idle()
        val shown = waitForScreen<ProfileSettingFragment>(recreated)
        // After recreation, the new form must hold no question dialog.
        assertFalse(shown.childFragmentManager.fragments.any { it is QuestionsDialogFragment })
    }

    @Test
    fun accessToSelectedPhotosOnlyStillOffersThePicture() {
        // Android 14: the user allows the camera and some photos, not all images.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val (main, form) = openRegistration()
        click(form.requireView().findViewById<View>(R.id.ivProfile).parent as View)
        // Denies every permission still requested beyond the two granted above. The picture sheet
        // must still appear.
        denyAskedPermissions(main)
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.tvActionTwo) != null } }
    }

    @Test
    fun aBadEmailOrADifferentConfirmationStopsWithTheirError() {
        val (_, form) = openRegistration()
        val root = form.requireView()

        fill(form, "not-an-email", "secret12", "secret12")
        submit(form)
        // A malformed email shows email_error under the field and stops the submit.
        assertTrue(root.findViewById<android.view.View>(R.id.etEmailError).isShown)
        assertEquals(context.getString(R.string.email_error), root.findViewById<android.widget.TextView>(R.id.etEmailError).text.toString())

        fill(form, uniqueEmail("register-bad"), "secret12", "secret13")
        submit(form)
        // With a valid email the email error clears, and the mismatched confirmation shows its own
        // message.
        assertFalse(root.findViewById<android.view.View>(R.id.etEmailError).isShown)
        assertTrue(withText(root, "パスワードが一致しません").isShown)

        // Neither submit reached the backend: nobody is logged in.
        idle()
        assertNull(AppPreference.getInstance(context).getString("pref_user_profile", null))
    }
}
