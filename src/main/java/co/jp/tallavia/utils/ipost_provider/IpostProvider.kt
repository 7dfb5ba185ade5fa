package co.jp.tallavia.utils.ipost_provider

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads and updates the values stored in the [PREFERENCE_NAME] preferences
 */
class IpostProvider(private val context: Context) {

    companion object {
        const val PREFERENCE_NAME = "_pref_api_data"
        const val DEVICE_TOKEN_KEY = "_pref_key_token"
        const val IS_UPGRADED_KEY = "__IS_UPGRADED_KEY__"
    }

    private fun sharedPreference() =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Each call opens a new editor, so edits must be chained on one result to be saved together.
     */
    private fun editor() = sharedPreference()?.edit()

    /**
     * Get saved token that represents the device
     *
     * @return [String?] Saved token if it exists else null
     */
    val savedToken: String? get() = sharedPreference()?.getString(DEVICE_TOKEN_KEY, null)

    /**
     * Mark the upgrade as completed
     */
    fun upgradeCompleted() {
        // commit() writes synchronously, so the flag is on disk before this returns, unlike
        // apply() in remove.
        editor()?.putBoolean(IS_UPGRADED_KEY, true)?.commit()
    }

    fun remove(key: String) {
        editor()?.remove(key)?.apply()
    }

    /**
     * Check if the upgrade has already been completed
     */
    fun isUpgraded(): Boolean {
        // A missing key or a null preferences object both read as not upgraded.
        return sharedPreference()?.getBoolean(IS_UPGRADED_KEY, false) ?: false
    }
}
