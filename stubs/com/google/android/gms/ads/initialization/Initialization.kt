/*
 * Stand-in for the Google Mobile Ads SDK's start-up callback (play-services-ads is not served
 * here).
 */
package com.google.android.gms.ads.initialization

class InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
