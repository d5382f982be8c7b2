/*
 * A snapshot of a player's tracks: every available track, plus the ones playing now, which is at
 * most one video and one audio track but possibly several text tracks.
 */
package com.dornenex.xmplayer.commun

data class CurrentTracks(
    val currentVideoTrack: VideoTrack?,
    val currentAudioTrack: AudioTrack?,
    val currentTextTracks: List<TextTrack>,
    val allVideoTracks: List<VideoTrack>,
    val allAudioTracks: List<AudioTrack>,
    val allTextTracks: List<TextTrack>
)
