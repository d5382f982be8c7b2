/*
 * Stand-in for the IronSource SDK (not served here): the members the app calls, answering as the
 * SDK does when no ad network answers. No interstitial is ever ready.
 */
package com.ironsource.mediationsdk

import android.app.Activity

object IronSource {
    @JvmStatic
    fun init(activity: Activity, appKey: String) {}

    @JvmStatic
    fun onPause(activity: Activity) {}

    @JvmStatic
    fun onResume(activity: Activity) {}

    @JvmStatic
    fun isInterstitialReady(): Boolean = false
}
