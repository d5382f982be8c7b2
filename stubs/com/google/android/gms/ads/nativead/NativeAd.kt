/*
 * Stand-in for the Google Mobile Ads SDK's native ad (play-services-ads is not served here). No
 * native ad ever loads, so none is made.
 */
package com.google.android.gms.ads.nativead

abstract class NativeAd
