package com.dornenex.xmplayer.commun

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import com.dornenex.xmplayer.utils.getQuality
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Runs until the owner (an activity, or a fragment's view) is destroyed; a newer value cancels a
 * still-running collect.
 */
fun <T> LifecycleOwner.collectLatestLifecycleFlow(flow: Flow<T>, collect: suspend (T) -> Unit) {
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

@JvmName("visibleWithFadeView")
fun visibleWithFade(view: View) = view.visibleWithFade()

/**
 * Full screen: the status and navigation bars hide, and a swipe from an edge shows them for a
 * moment.
 */
fun Activity.setStartUi() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * The player's video, audio and text tracks, and which of them play now.
 */
fun getVideoTracks(player: Player): CurrentTracks {
    val video = mutableListOf<VideoTrack>()
    val audio = mutableListOf<AudioTrack>()
    val text = mutableListOf<TextTrack>()
    var currentVideo: VideoTrack? = null
    var currentAudio: AudioTrack? = null
    val currentText = mutableListOf<TextTrack>()
    for (group in player.currentTracks.groups) {
        for (i in 0 until group.length) {
            val format = group.getTrackFormat(i)
            val selected = group.isTrackSelected(i)
            when (group.type) {
                C.TRACK_TYPE_VIDEO -> VideoTrack(format.id, format.label, format.language,
                    format.width.takeIf { it != Format.NO_VALUE }, format.height.takeIf { it != Format.NO_VALUE })
                    .also { video += it; if (selected) currentVideo = it }
                C.TRACK_TYPE_AUDIO -> AudioTrack(format.id, format.label, format.language)
                    .also { audio += it; if (selected) currentAudio = it }
                C.TRACK_TYPE_TEXT -> TextTrack(format.id, format.label, format.language, format.sampleMimeType)
                    .also { text += it; if (selected) currentText += it }
            }
        }
    }
    return CurrentTracks(currentVideo, currentAudio, currentText, video, audio, text)
}

/**
 * The quality of a video from its size, or, when the size is unknown, from a "720p"-like part of
 * its link.
 */
fun getQualityFromLink(link: String, width: String?, height: String?): String {
    val w = width?.toIntOrNull()
    val h = height?.toIntOrNull()
    if (w != null && h != null) return getQuality(w, h)
    return Regex("(2160|1440|1080|720|480|360|240)p").find(link)?.value ?: "Auto"
}
