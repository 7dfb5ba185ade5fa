package co.jp.tallavia

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import co.jp.tallavia.Host.waitFor
import co.jp.tallavia.Screens.texts
import co.jp.tallavia.ui.splash.SplashActivity
import co.jp.tallavia.utils.ipost_provider.IpostProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README), not a test: starts the launcher activity as
 * Android does, then each app activity started in turn; for each it prints the texts on screen and
 * writes target/screen-N-Name.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // -Dipost.token=TOKEN starts as a device whose legacy iPost store holds TOKEN, with merge mode on.
        System.getProperty("ipost.token")?.let { token ->
            Host.server.setMerge(true)
            // commit writes synchronously, before SplashActivity is built and reads the store.
            RuntimeEnvironment.getApplication().getSharedPreferences(IpostProvider.PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit().putString(IpostProvider.DEVICE_TOKEN_KEY, token).commit()
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var n = 0
        while (true) {
            val current = activity
            // waitFor throws after ten seconds. The last screen starts nothing, so a timeout here
            // just ends the wait.
            runCatching { waitFor { shadowOf(current).peekNextStartedActivity()?.component != null } }
            show(current, n++)
            // Intents without a component are skipped. The loop ends when the current activity
            // started no more activities.
            val next = generateSequence { shadowOf(current).nextStartedActivity }.firstOrNull { it.component != null } ?: break
            println("started ${next.component?.className}")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
    }

    private fun show(activity: Activity, n: Int) {
        val root = activity.window.decorView
        println("${activity.javaClass.simpleName}: ${texts(root)}")
        // createBitmap throws on a zero size, which a window that was never laid out would give.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen-$n-${activity.javaClass.simpleName}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
