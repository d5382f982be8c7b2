package com.dornenex.xmplayer.commun

/**
 * Common properties of a media track
 */
interface Track {
    /**
     * Any of these may be null, so implementers need not supply them.
     */
    val id: String?
    val label: String?
    val language: String?
}
