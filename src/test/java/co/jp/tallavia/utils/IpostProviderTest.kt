/*
 * Checks IpostProvider against its SharedPreferences file: a token written there is read back, the
 * upgrade flag persists across instances, and removing the key clears the token. It runs on the
 * plain Robolectric runner with a bare Application, so no app setup is involved.
 */
package co.jp.tallavia.utils

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import co.jp.tallavia.utils.ipost_provider.IpostProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The upgrade from the legacy iPost app starts from its store: its token, and whether it was
 * already upgraded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IpostProviderTest {
    @Test
    fun legacyTokenIsReadUntilRemovedAndUpgradeIsRemembered() {
        val context = RuntimeEnvironment.getApplication()
        val provider = IpostProvider(context)
        // An empty store gives a null token.
        assertNull(provider.savedToken)
        // commit writes synchronously, so the same provider reads the new value on the next line
        // without being recreated.
        context.getSharedPreferences(IpostProvider.PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
            .putString(IpostProvider.DEVICE_TOKEN_KEY, "legacy-token").commit()
        assertEquals("legacy-token", provider.savedToken)
        assertFalse(provider.isUpgraded())
        provider.upgradeCompleted()
        // A new instance sees the flag, so upgradeCompleted persists it in the store.
        assertTrue(IpostProvider(context).isUpgraded())
        provider.remove(IpostProvider.DEVICE_TOKEN_KEY)
        // After removing the key, the token reads as null again.
        assertNull(provider.savedToken)
    }
}
