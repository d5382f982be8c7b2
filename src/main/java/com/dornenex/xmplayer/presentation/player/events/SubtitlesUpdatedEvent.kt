package com.dornenex.xmplayer.presentation.player.events

import com.dornenex.xmplayer.commun.PlayerEvent
import com.dornenex.xmplayer.commun.PlayerEventSource

/**
 * Player subtitles changed.
 */
data class SubtitlesUpdatedEvent(
    override val source: PlayerEventSource = PlayerEventSource.Player
): PlayerEvent()
