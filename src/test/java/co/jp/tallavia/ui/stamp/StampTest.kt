/*
 * Drives the stamp tab of MainActivity against Host.server: opening it through the splash and the
 * bottom navigation, scanning generated QR codes through the DeviceCamera stub, redeeming a coupon
 * twice, sharing, the member row and the tutorial. Every test must call openStampTab first,
 * because it sets main, which scan, backToStamp and the share check use. The small readers turn
 * the fragment's bound views and adapters into numbers and lists, so each test records values
 * before acting and compares afterwards. scan pauses main and builds the scanner by hand;
 * backToStamp then replays the return to main.
 */
package co.jp.tallavia.ui.stamp

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.jp.tallavia.AppTestRunner
import co.jp.tallavia.Host
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.R
import co.jp.tallavia.Screens.shown
import co.jp.tallavia.Screens.tapItem
import co.jp.tallavia.Screens.views
import co.jp.tallavia.Screens.waitShown
import co.jp.tallavia.adapter.GenericAdapter
import co.jp.tallavia.model.stamp.RedeemItem
import co.jp.tallavia.model.stamp.Stamp
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.profile.MemberScreens.loginAs
import co.jp.tallavia.ui.profile.MemberScreens.register
import co.jp.tallavia.ui.profile.MemberScreens.uniqueEmail
import co.jp.tallavia.ui.profile.ProfilePreviewFragemnt
import co.jp.tallavia.ui.profile.ProfileSettingFragment
import co.jp.tallavia.ui.qrcode.QrCodeScannerActivity
import co.jp.tallavia.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.camera.DeviceCamera

/**
 * The STAMP tab: the stand-in's card, a scan that stamps it, a coupon used once and
 * refused the second time, the share text and the tutorial.
 */
@RunWith(AppTestRunner::class)
class StampTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set by openStampTab; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<MainActivity>

    private fun openStampTab(): StampFragment {
        // Granted before any launch so the scanner can open the camera without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        // Passing the splash's own intent carries its extras into MainActivity, as a real start
        // would.
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        main.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_stamp
        // Waits until the fragment is resumed and the stamp adapter has items, so the card's
        // frames can be read.
        return main.get().waitShown<StampFragment> { it.isResumed && stamps(it).isNotEmpty() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun stamps(fragment: StampFragment): List<Stamp> =
        (fragment.binding.listStamp.adapter as GenericAdapter<Stamp>).let { adapter -> (0 until adapter.itemCount).map { adapter.getItem(it) } }

    @Suppress("UNCHECKED_CAST")
    private fun coupons(fragment: StampFragment): List<RedeemItem> =
        (fragment.binding.listRedeem.adapter as GenericAdapter<RedeemItem>).let { adapter -> (0 until adapter.itemCount).map { adapter.getItem(it) } }

    private fun button(root: View, text: String): View =
        views(root).first { it is Button && it.text.toString() == text }

    private fun qrFrame(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        // The IntArray is row-major: index i maps to x = i % 240 and y = i / 240, so index 241 is
        // the pixel at (1, 1).
        val pixels = IntArray(240 * 240) { if (matrix.get(it % 240, it / 240)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 240, 240, Bitmap.Config.ARGB_8888)
    }

    /** Taps the scan button, opens the scanner it starts and shows it a code. */
    private fun scan(fragment: StampFragment, code: String): QrCodeScannerActivity {
        // Clicks the button by its visible label; the fragment answers by starting the scanner
        // activity.
        button(fragment.binding.root, "QRコードを読み取る").performClick()
        var intent: Intent? = null
        waitFor {
            // Drains started intents until the scanner's shows up; any others are consumed and
            // dropped, and the sequence ends at the first null.
            intent = generateSequence { shadowOf(main.get()).nextStartedActivity }
                .firstOrNull { it.component?.className == QrCodeScannerActivity::class.java.name }
            intent != null
        }
        // Pauses main as Android does when another activity opens on top of it.
        main.pause()
        val scanner = Robolectric.buildActivity(QrCodeScannerActivity::class.java, intent).setup().get()
        assertTrue(DeviceCamera.isOpen)
        // show must report true, or the frame never reached the open camera and the scan cannot
        // happen.
        assertTrue(DeviceCamera.show(qrFrame(code)))
        return scanner
    }

    // The stand-in keeps one card per device token, and the token lives as long as the process, so
    // each test reads the card as it finds it and checks what it changes.
    private fun points(fragment: StampFragment) = fragment.binding.tvPoint.text.toString().removeSuffix("p").toInt()

    /**
     * Throws NumberFormatException on empty text, which is why tests wait for tvTicket or tvPoint
     * to be filled first.
     */
    private fun tickets(fragment: StampFragment) = fragment.binding.tvTicket.text.toString().removeSuffix("枚").toInt()

    /**
     * Empty frames have a null created_at, so this counts the stamps on the current card.
     */
    private fun stamped(fragment: StampFragment) = stamps(fragment).count { it.created_at != null }

    /** The message of the dialog on top, if a ConfirmDialog is showing. */
    private fun message(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.message)?.text?.toString()

    private fun backToStamp() {
        // restart() runs onRestart and onStart, as Android does when the scanner closes.
        main.stop().restart().resume()
    }

    @Test
    fun stampCardShowsTheStandInsCard() {
        val fragment = openStampTab()
        // Waits for the ticket count, which is filled in after the card data arrives.
        waitFor { fragment.binding.tvTicket.text.isNotEmpty() }
        // point_stamp_frames is 10: the stamps come first, empty frames fill the rest.
        assertEquals(10, stamps(fragment).size)
        // With 3 stamped, the first 3 items are stamps and the remaining 7 must be empty frames.
        assertTrue(stamps(fragment).drop(stamped(fragment)).all { it.created_at == null })
        assertTrue(stamps(fragment).take(stamped(fragment)).all { it.image_path!!.endsWith("/img/stamp_200x200.png") })
        assertTrue(fragment.binding.tvPoint.text.matches(Regex("\\d+p")))
        assertEquals("/100p", fragment.binding.tvPointStamp.text.toString())
        assertTrue(fragment.binding.tvTicket.text.matches(Regex("\\d+枚")))
        // A guest who entered an introduction code also gets the introduction coupon, first.
        assertEquals(listOf("ドリンク1杯無料", "デザートプレゼント"), coupons(fragment).filter { !it.is_introduction }.map { it.title })
        // dropWhile skips the leading introduction coupons; none may follow, so any introduction
        // coupon sits only at the front.
        assertTrue(coupons(fragment).dropWhile { it.is_introduction }.none { it.is_introduction })
        assertEquals("スタンプカード", fragment.binding.header.text.toString())
    }

    @Test
    fun aStoreQrCodeAddsAStampAndAnUnknownOneIsRefused() {
        val fragment = openStampTab()
        waitFor { fragment.binding.tvPoint.text.isNotEmpty() }
        val pointsBefore = points(fragment)
        val stampedBefore = stamped(fragment)
        // The server does not know this code, so the scan is refused.
        val refused = scan(fragment, "NOT-A-STORE-CODE")
        waitFor { message() != null }
        assertEquals(app.getString(R.string.invalid_qrcode), message())
        // The scanner stays open behind the error dialog.
        assertFalse(refused.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()
        // Closes the dialog and the scanner by hand, then returns main to the front before the
        // next scan.
        refused.finish()
        backToStamp()

        val scanner = scan(fragment, "TALLAVIA-STORE-SHIBUYA")
        waitFor { scanner.isFinishing }
        assertEquals("スタンプを押しました", ShadowToast.getTextOfLatestToast())
        backToStamp()
        // The SHIBUYA code gives 10 points; 100 points and 10 stamps each turn into a ticket.
        waitFor { points(fragment) == (pointsBefore + 10) % 100 }
        // With stampedBefore 9, (9 + 1) % 10 gives 0: the full card becomes a ticket and starts
        // empty. Points work the same way, so 95 + 10 gives 5.
        assertEquals((stampedBefore + 1) % 10, stamped(fragment))
        // The frame count stays at 10 whatever the number of stamps.
        assertEquals(10, stamps(fragment).size)
    }

    @Test
    fun aCouponIsRedeemedOnceAndRefusedTheSecondTime() {
        val fragment = openStampTab()
        waitFor { fragment.binding.tvTicket.text.isNotEmpty() }
        val ticketsBefore = tickets(fragment)
        val stampedBefore = stamped(fragment)
        // Ten scans fill a card (one ticket) and give 100 points (another ticket).
        repeat(10) {
            val scanner = scan(fragment, "TALLAVIA-STORE-SHIBUYA")
            waitFor { scanner.isFinishing }
            backToStamp()
        }
        // Ten stamps wrap back to the same count, and ten times 10 points is 100, so both sources
        // add one ticket each, for 2 in all.
        waitFor { tickets(fragment) == ticketsBefore + 2 && stamped(fragment) == stampedBefore }

        // Returns whichever text appears first: the toast when the coupon dialog closed after
        // success, or the ConfirmDialog message while it stays open after a refusal.
        fun redeem(): String {
            // indexOfFirst gives -1 when the coupon is missing, so tapItem would get an invalid
            // row.
            fragment.binding.listRedeem.tapItem(coupons(fragment).indexOfFirst { it.title == "ドリンク1杯無料" })
            waitFor { fragment.childFragmentManager.fragments.any { it is RedeemItemDialogFragment } }
            val dialog = fragment.childFragmentManager.fragments.filterIsInstance<RedeemItemDialogFragment>().first()
            assertEquals("ドリンク1杯無料", dialog.binding.tvTitle.text.toString())
            dialog.binding.tvRedeem.performClick()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            // Confirms the redemption in the ConfirmDialog on top.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
            var answer = ""
            waitFor {
                answer = when {
                    !dialog.isAdded -> ShadowToast.getTextOfLatestToast() ?: ""
                    else -> message() ?: ""
                }
                answer.isNotEmpty()
            }
            return answer
        }

        assertEquals("クーポンを利用しました", redeem())
        // One redemption uses one ticket.
        waitFor { tickets(fragment) == ticketsBefore + 1 }
        assertEquals(1, coupons(fragment).first { it.title == "ドリンク1杯無料" }.used)
        assertEquals("このクーポンはすでに利用済みです", redeem())
        // The refused second redemption leaves the ticket count as it was.
        assertEquals(ticketsBefore + 1, tickets(fragment))
    }

    @Test
    fun shareSendsTheStoreText() {
        val fragment = openStampTab()
        button(fragment.binding.root, "シェア").performClick()
        // first throws NoSuchElementException if no chooser was started before the sequence
        // reaches null.
        val chooser = generateSequence { shadowOf(main.get()).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Removing "/api/" from baseUrl() leaves the server root, which the share text links to.
        assertEquals("Tallavia のアプリはこちら ${Host.server.baseUrl().removeSuffix("/api/")}/files/store.html", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theMemberRowOpensRegistrationForAGuestAndTheProfileForAMember() {
        val guestCard = openStampTab()
        (guestCard.binding.ivProfileParent.parent as View).performClick()
        waitFor { main.get().shown() is ProfileSettingFragment }

        val email = uniqueEmail("stamp")
        register(email, "secret12")
        loginAs(email, "secret12")
        // Opens the tab again with a new MainActivity, which replaces main, so the card reflects
        // the logged-in member.
        val memberCard = openStampTab()
        (memberCard.binding.ivProfileParent.parent as View).performClick()
        waitFor { main.get().shown() is ProfilePreviewFragemnt }
    }

    @Test
    fun theHelpButtonShowsTheTutorial() {
        val fragment = openStampTab()
        // The help button lives in the action bar's custom view, not in the fragment's layout.
        main.get().supportActionBar!!.customView.findViewById<View>(R.id.stampHelp).performClick()
        waitFor { fragment.childFragmentManager.fragments.any { it is StampTutorialDialogFragment } }
    }
}
