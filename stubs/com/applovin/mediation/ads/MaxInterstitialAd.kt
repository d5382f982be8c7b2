/*
 * Stand-in for the AppLovin MAX SDK's interstitial (not served here): it is never ready.
 */
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAdListener

class MaxInterstitialAd(adUnitId: String, activity: Activity) {
    /** No ad ever loads, so the listener is never called. */
    fun setListener(listener: MaxAdListener) {}

    fun isReady(): Boolean = false

    /** Never reached: the app shows an ad only once it is ready. */
    fun showAd() {}
}
