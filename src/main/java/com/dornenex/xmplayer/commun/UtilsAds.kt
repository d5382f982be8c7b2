/*
 * Keeps ad state in the default SharedPreferences: a "first" flag, the time of the last shown ad
 * and an index that picks the ad type. showAds both checks and records the time, so each true
 * result starts a new five-minute wait. showTypeAds reports the name for the stored index and
 * saves the next one, so successive calls cycle 0, 1, 2, 0.
 */
package com.dornenex.xmplayer.commun

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

object UtilsAds {
    private fun getCount(preferences: SharedPreferences?): Int? {
        return preferences?.getInt("COUNT", 0)
    }

    private fun getTypeAds(preferences: SharedPreferences?): Int? {
        return preferences?.getInt("ADS", 0)
    }

    private fun saveCount(value: Int, preferences: SharedPreferences?) {
        preferences?.edit()?.putInt("COUNT", value)?.apply()
    }

    private fun saveTypeAds(value: Int, preferences: SharedPreferences?) {
        preferences?.edit()?.putInt("ADS", value)?.apply()
    }
    fun first(context: Context) {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // Stores 1 under "first"; getFirst returns 0 until this has run.
        sharedPref?.edit()?.putInt("first", 1)?.apply()
    }

    fun getFirst(context: Context): Int? {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPref?.getInt("first", 0)
    }

    fun showAds(context: Context): Boolean{
        // Get the current time (in milliseconds)
        val currentTime = System.currentTimeMillis()

// Get SharedPreferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

// Retrieve last ad time from SharedPreferences
        val lastAdTime = prefs.getLong("last_ad_time", 0L)

// Check if 5 minutes have passed since the last ad
        val fiveMinutesInMillis = 5 * 60 * 1000L // 5 minutes in milliseconds
        // Example: last 1,000,000 ms, now 1,250,000 ms gives 250,000 < 300,000, so false and
        // nothing is saved; an unset time reads as 0, so the first call is true.
        return if (currentTime - lastAdTime >= fiveMinutesInMillis) {
            // Update last ad time in SharedPreferences
            prefs.edit().putLong("last_ad_time", currentTime).apply()
            true
        } else {
            // 5 minutes have not yet passed, do not show the ad
            false
        }
    }

    fun showTypeAds(context: Context, callBackShow: (String) -> Unit) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A stored index outside 0..2 matches no branch: no callback fires and the index is not
        // advanced.
        when (getTypeAds(preferences)) {
            0 -> {
                callBackShow("admob")
                saveTypeAds(1, preferences)
            }
            1 -> {
                callBackShow("facebook")
                saveTypeAds(2, preferences)
            }
            2 -> {
                callBackShow("yandex")
                saveTypeAds(0, preferences)
            }
        }
    }
}
