/*
 * Wraps one encrypted SharedPreferences file behind typed put and get helpers, plus JSON storage
 * through Gson. A single instance is held in the companion object and made by initialize or lazily
 * by getInstance. The init block builds an AES256-GCM master key and opens the file named
 * "Preferences" plus the app name. Each write is committed with apply.
 */
package co.jp.tallavia.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import co.jp.tallavia.R
import com.google.gson.Gson

class AppPreference private constructor(context: Context) {

    private val sharedpreferences: SharedPreferences


    companion object {
        /**
         * This one shared instance serves every caller of getInstance.
         */
        private var instance: AppPreference? = null

        /**
         * Always builds a new instance and drops any earlier one, unlike getInstance.
         */
        fun initialize(context: Context) {
            instance = AppPreference(context)
        }

        /**
         * Only the first call's context is used; later calls return the cached instance whatever
         * context they pass.
         */
        fun getInstance(context: Context): AppPreference {
            if (instance == null) {
                instance = AppPreference(context)
            }
            return instance!!
        }
    }

    init {
        val mainKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Key names use AES256-SIV, which is deterministic, so the same plain key always maps to
        // the same stored entry. Values use AES256-GCM.
        sharedpreferences = EncryptedSharedPreferences.create(
            context,
            "Preferences" + context.getString(R.string.app_name),
            mainKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun putBool(key: String, value: Boolean) {
        val editor: SharedPreferences.Editor = sharedpreferences.edit()
        editor.putBoolean(key, value)
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after sees the new value.
        editor.apply()
    }

    fun putInt(key: String, value: Int) {
        val editor: SharedPreferences.Editor = sharedpreferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun putLong(key: String, value: Long) {
        val editor: SharedPreferences.Editor = sharedpreferences.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun putFloat(key: String, value: Float) {
        val editor: SharedPreferences.Editor = sharedpreferences.edit()
        editor.putFloat(key, value)
        editor.apply()
    }

    fun putString(key: String, value: String) {
        val editor: SharedPreferences.Editor = sharedpreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putJsonObject(key: String, value: Any?) {
        // Gson turns a null value into the text "null", so a string is always stored, even for
        // null.
        val jsonString = Gson().toJson(value)
        jsonString?.let {
            val editor: SharedPreferences.Editor = sharedpreferences.edit()
            editor.putString(key, jsonString)
            editor.apply()
        }
    }

    /**
     * Reads back the JSON that putJsonObject stored under the same key and deserializes it into
     * class c.
     */
    fun <T> getJsonObject(key: String, c: Class<T>): T {
        val json = sharedpreferences.getString(key, "")
        return Gson().fromJson(json, c)
    }

    fun contain(key: String): Boolean {
        return sharedpreferences.contains(key)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedpreferences.getBoolean(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedpreferences.getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sharedpreferences.getLong(key, defaultValue)
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return sharedpreferences.getFloat(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String?): String? {
        return sharedpreferences.getString(key, defaultValue)
    }

    fun delete(key: String) {
        // Removing a key that is not there changes nothing.
        sharedpreferences.edit().remove(key).apply()
    }
}
