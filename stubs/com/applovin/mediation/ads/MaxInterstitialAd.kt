/*
 * Stand-in for the AppLovin MAX SDK's interstitial (not served here): it is never ready.
 */
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAdListener

class MaxInterstitialAd(val adUnitId: String, val activity: Activity) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun isReady(): Boolean = false
}
