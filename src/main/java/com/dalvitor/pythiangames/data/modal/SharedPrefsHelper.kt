/*
 * Wraps one private SharedPreferences file in suspend calls that run each read and write on
 * Dispatchers.IO. Nothing is cached: every call looks the file up again from the given Context.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context
import android.content.SharedPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SharedPrefsHelper {
    private const val PREFS_NAME = "UserPreferences"

    // Blocking methods
    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Suspend functions
    suspend fun putString(context: Context, key: String, value: String) =
        withContext(Dispatchers.IO) {
            // apply() updates memory at once but writes to disk in the background, so returning
            // doesn't mean the value is saved.
            getPrefs(context).edit().putString(key, value).apply()
        }

    suspend fun getString(context: Context, key: String): String? = withContext(Dispatchers.IO) {
        // Returns null when the key is absent.
        getPrefs(context).getString(key, null)
    }

    suspend fun removeKey(context: Context, key: String) = withContext(Dispatchers.IO) {
        getPrefs(context).edit().remove(key).apply()
    }

    suspend fun clear(context: Context) = withContext(Dispatchers.IO) {
        getPrefs(context).edit().clear().apply()
    }

}
