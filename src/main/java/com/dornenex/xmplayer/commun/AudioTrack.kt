package com.dornenex.xmplayer.commun

/**
 * An audio track; any field may be unknown.
 */
data class AudioTrack(
    override val id: String?,
    override val label: String?,
    override val language: String?,
) : Track
