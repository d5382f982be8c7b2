/*
 * Stand-in for the IronSource SDK's interstitial callbacks (not served here).
 */
package com.ironsource.mediationsdk.sdk

import com.ironsource.mediationsdk.logger.IronSourceError

interface InterstitialListener {
    fun onInterstitialAdReady()
    fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError)
    fun onInterstitialAdOpened()
    fun onInterstitialAdClosed()
    fun onInterstitialAdShowSucceeded()
    fun onInterstitialAdShowFailed(ironSourceError: IronSourceError)
    fun onInterstitialAdClicked()
}
