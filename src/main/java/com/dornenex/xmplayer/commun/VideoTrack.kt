package com.dornenex.xmplayer.commun

/**
 * A video track with optional dimensions.
 */
data class VideoTrack(
    override val id: String?,
    override val label: String?,
    override val language: String?,
    val width: Int?,
    val height: Int?,
): Track
