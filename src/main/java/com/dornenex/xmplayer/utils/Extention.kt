package com.dornenex.xmplayer.utils

import android.content.res.Resources

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

/**
 * collectLatest cancels the running collect call when a new value arrives. Collection ends with
 * the owner's scope: the activity's, or a fragment view's.
 */
fun <T> LifecycleOwner.collectLatestLifecycleFlow(
    flow: Flow<T>,
    collect: suspend (T) -> Unit
) {
    lifecycleScope.launch {
        flow.collectLatest(collect)
    }
}
/**
 * Compares pixel counts, not sides, so 1280x1080 lands in HD.
 */
fun getQuality(width: Int, height: Int): String{
    return when {
        width * height >= 1920 * 1080 -> "Full HD (1080p)"
        width * height >= 1280 * 720 -> "HD (720p)"
        width * height >= 640 * 360 -> "SD (360p)"
        else -> "Low Quality"
    }
}

/**
 * System resources give the whole display size, not this window's.
 */
fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
