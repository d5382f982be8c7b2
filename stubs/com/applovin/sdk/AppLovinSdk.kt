/*
 * Stand-in for the AppLovin MAX SDK (not served here): the members the app calls, answering as
 * the SDK does when no ad is available. No interstitial is ever ready, so none is shown.
 */
package com.applovin.sdk

import android.content.Context

interface AppLovinSdkConfiguration

class AppLovinSdk private constructor() {
    fun setMediationProvider(provider: String) {}

    interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance
    }
}
