package com.dornenex.xmplayer.presentation.player.events

import com.dornenex.xmplayer.commun.PlayerEvent
import com.dornenex.xmplayer.commun.PlayerEventSource

/**
 * The video has reached the end of playback.
 */
data class VideoEndedEvent(
    override val source: PlayerEventSource = PlayerEventSource.Player
): PlayerEvent()
