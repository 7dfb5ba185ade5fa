package co.jp.tallavia

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.ui.MainActivity
import co.jp.tallavia.ui.splash.SplashActivity
import com.karumi.dexter.DexterActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Helpers for tests that use the app from its start: the launcher, then MainActivity's tabs. */
object Screens {
    /** Starts the launcher as Android does and then the MainActivity it opens. */
    fun startMain(): MainActivity = startMainScreen().get()

    /** As [startMain], with the controller of the MainActivity (to recreate it, as a rotation does). */
    fun startMainScreen(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits until MainActivity in particular is the next started activity. Earlier starts by
        // the splash would keep it waiting.
        waitFor { shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        val intent = shadowOf(splash).nextStartedActivity
        // Passing the splash's intent lets its extras and deep link reach MainActivity.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    /** The fragment the selected tab's NavHostFragment shows now. */
    fun MainActivity.shown(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /** Waits until the selected tab shows a fragment of type [T] for which [ready] holds. */
    inline fun <reified T : Fragment> MainActivity.waitShown(crossinline ready: (T) -> Boolean = { true }): T {
        // ready may throw while views are not built yet. A throw counts as not ready, so the wait
        // continues.
        waitFor { (shown() as? T)?.let { runCatching { ready(it) }.getOrDefault(false) } == true }
        return shown() as T
    }

    /** Lets frames and short delays run on the main looper. */
    fun settle(millis: Long = 300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** Taps the row at [position] as a user would. */
    fun RecyclerView.tapItem(position: Int) {
        settle()
        var holder = findViewHolderForAdapterPosition(position)
        if (holder == null) {
            // When rows are not bound yet, a forced layout at least 1080 px wide and up to 20000
            // px tall binds enough rows to reach the position.
            measure(
                View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(1080), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST)
            )
            layout(left, top, left + measuredWidth, top + measuredHeight)
            holder = findViewHolderForAdapterPosition(position)
        }
        // Fails with "no row N" when the row is still not bound after layout.
        checkNotNull(holder) { "no row $position" }.itemView.performClick()
        settle()
    }

    /** Builds the activity [from] started last, as Android would. */
    fun startNext(from: Activity): Activity {
        // nextStartedActivity consumes the intent, so a second call returns the start after it.
        val next = shadowOf(from).nextStartedActivity ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The permissions that Dexter's activity, started from [from], asks the system for: the user denies them. */
    fun denyAskedPermissions(from: Activity) {
        // Other started activities are consumed and skipped. first throws when Dexter's activity
        // was never started.
        val ask = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == DexterActivity::class.java.name }
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        // One denied result is sent for each requested permission, so the result array always
        // matches the request in length.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        settle()
    }

    /**
     * Lists the views depth-first, each parent before its children.
     */
    fun views(root: View): List<View> = when (root) {
        is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else -> listOf(root)
    }

    private fun visible(view: View): Boolean {
        var v: View? = view
        while (v != null) {
            // A view counts as visible only when it and every ancestor are VISIBLE. INVISIBLE or
            // GONE anywhere above it hides it.
            if (v.visibility != View.VISIBLE) return false
            v = v.parent as? View
        }
        return true
    }

    /** The visible view whose text is exactly [text]. */
    fun withText(root: View, text: String): TextView =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && visible(it) }
            ?: error("no visible view with text \"$text\" in ${texts(root)}")

    fun isShown(root: View, text: String): Boolean =
        views(root).filterIsInstance<TextView>().any { it.text.toString() == text && visible(it) }

    /** The texts on screen under [root], blank ones left out. */
    fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().filter { visible(it) }.map { it.text.toString() }.filter { it.isNotBlank() }

    fun click(view: View) {
        // performClick fires even on a disabled view, so this check stops a test from tapping what
        // a user could not.
        check(view.isEnabled) { "${view.javaClass.simpleName} \"${(view as? TextView)?.text}\" is disabled" }
        view.performClick()
        settle()
    }
}
