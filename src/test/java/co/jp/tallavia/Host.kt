package co.jp.tallavia

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import stub.keystore.AndroidKeyStoreProvider

/**
 * What the device and the network give the app here: the keystore stand-in and the backend
 * stand-in, which the app reaches through the api.url setting. Each test starts with the backend's
 * seed state over an empty Firestore, into which the backend writes its chat users.
 */
object Host {
    lateinit var server: BackendServer

    @JvmStatic
    fun start() {
        FirebaseFirestore.resetForTests()
        // The app's Retrofit keeps the first address for the whole sandbox, so the server stays and starts over.
        if (::server.isInitialized) return server.reset()
        AndroidKeyStoreProvider.install()
        // Port 0 lets the system pick a free port.
        server = BackendServer.start(0)
        // These properties must be set before the Application starts and reads them.
        System.setProperty("api.url", server.baseUrl())
        System.setProperty("fcm.url", server.fcmSendUrl())
    }

    /** Each test makes a new Application, which starts Koin again. */
    @JvmStatic
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper and its clock, where the app's network results and delays arrive, until [done] or ten seconds. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Time is measured on the wall clock, so slow network work counts toward the ten
            // seconds.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the looper's fake clock by 50 ms, so posted delays come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Sleeping gives real background threads, such as network calls, time to post their
            // results.
            Thread.sleep(20)
        }
    }
}
