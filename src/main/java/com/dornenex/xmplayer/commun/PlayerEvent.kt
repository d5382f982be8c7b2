/*
 * Base type for player events: each subclass must report which source produced it.
 */
package com.dornenex.xmplayer.commun

abstract class PlayerEvent {
    abstract val source: PlayerEventSource
}
