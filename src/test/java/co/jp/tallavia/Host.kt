package co.jp.tallavia

import android.os.Looper
import java.time.Duration
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import stub.keystore.AndroidKeyStoreProvider

/**
 * What the device and the network give the app here: the keystore stand-in and the backend
 * stand-in, which the app reaches through the api.url setting.
 */
object Host {
    lateinit var server: BackendServer

    @JvmStatic
    fun start() {
        if (::server.isInitialized) return
        AndroidKeyStoreProvider.install()
        server = BackendServer.start(0)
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
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
