/*
 * Stand-in for the AppLovin MAX SDK's mediation types (not served here): an interstitial that is
 * never ready, since no ad network answers.
 */
package com.applovin.mediation

interface MaxAd

interface MaxError {
    val message: String
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}
