/*
 * Pairs an id and name with an optional, later-set native ad.
 */
package com.dornenex.xmplayer.presentation.home.fragment.home.adapter

import com.google.android.gms.ads.nativead.NativeAd

data class Ads(
    val id: Int,
    val name: String,
    var ads: NativeAd? = null
)
