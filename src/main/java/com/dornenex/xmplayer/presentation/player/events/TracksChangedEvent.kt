/*
 * A player event with no payload that signals a track change, with the player as its default
 * source.
 */
package com.dornenex.xmplayer.presentation.player.events

import com.dornenex.xmplayer.commun.PlayerEvent
import com.dornenex.xmplayer.commun.PlayerEventSource

data class TracksChangedEvent(

    override val source: PlayerEventSource = PlayerEventSource.Player

) : PlayerEvent()
