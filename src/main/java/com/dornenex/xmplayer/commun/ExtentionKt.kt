@file:JvmName("ExtentionKt")

package com.dornenex.xmplayer.commun

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Runs until the activity is destroyed; a newer value cancels a still-running collect.
 */
fun <T> ComponentActivity.collectLatestLifecycleFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        flow.collectLatest(collect)
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

/**
 * Fades the view out over 300 ms, then takes it out of the layout.
 */
fun View.goneWithFade() {
    animate().cancel()
    animate().alpha(0f).setDuration(300).withEndAction { gone() }.start()
}

/**
 * Shows the view at once, transparent, and fades it in over 300 ms.
 */
fun View.visibleWithFade() {
    animate().cancel()
    alpha = 0f
    visible()
    animate().alpha(1f).setDuration(300).start()
}

@JvmName("goneWithFadeView")
fun goneWithFade(view: View) = view.goneWithFade()

@JvmName("visibleWithFadeView")
fun visibleWithFade(view: View) = view.visibleWithFade()
