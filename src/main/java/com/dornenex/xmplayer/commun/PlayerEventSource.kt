package com.dornenex.xmplayer.commun

/**
 * Specifies the origin of an event emitted by the player. The source can be used to
 * distinguish between events that originate from a user interaction (UI),
 * events that are generated internally by the player (Player),
 * or events that were produced by synchronization logic (Sync).
 */
enum class PlayerEventSource {
    /**
     * Indicates the event originated from a user interaction with the player's
     * controls or other UI elements.
     */
    UI,

    /**
     * Indicates the event was generated internally by the player's own logic.
     */
    Player,

    /**
     * Indicates the event was emitted by synchronization logic.
     */
    Sync
}
