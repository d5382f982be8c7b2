/*
 * Lets the user pick one of the player's video tracks in a dialog. onCreateView reads the tracks,
 * records whether playback was running, pauses and wires the buttons. Tapping a row stores its
 * track in chosen. Apply hands chosen, or else the current track, to select, which sets a track
 * selection override, and then closes the dialog. onDismiss resumes playback only if it was
 * running, and the player must come through the secondary constructor.
 */
package com.dornenex.xmplayer.presentation.player.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.VideoTrack
import com.dornenex.xmplayer.commun.getVideoTracks
import com.dornenex.xmplayer.databinding.PlayerSelectTracksBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the player's video tracks and pauses playback while open. A tapped row is chosen, Apply
 * plays the chosen track, and playback goes on as it was.
 */
@AndroidEntryPoint(DialogFragment::class)
class DialogQualityVideo() :
    Hilt_DialogQualityVideo() {
    /**
     * Only the secondary constructor sets this; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: ExoPlayer

    constructor(player: ExoPlayer) : this() {
        this.player = player
    }

    var _binding: PlayerSelectTracksBinding? = null
    private val binding get() = _binding!!

    var list: List<VideoTrack> = ArrayList()
    /**
     * Read before pause() so onDismiss knows whether to resume; it stays false if onCreateView
     * fails first.
     */
    private var wasPlaying = false
    /**
     * Stays null until a row is tapped, and Apply then falls back to the current track.
     */
    private var chosen: VideoTrack? = null

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system recreates has no player, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    lateinit var mAdapterVideoTrack: AdapterVideoTrack
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerSelectTracksBinding.inflate(inflater, container, false)
        mAdapterVideoTrack = AdapterVideoTrack() {
            chosen = it
        }
        binding.rvLinks.apply {
            adapter = mAdapterVideoTrack
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false
            )
        }
        try {
            requireContext()
            val videoTracks = getVideoTracks(player)
            wasPlaying = player.isPlaying
            player.pause()
            // Highest resolution first
            val sortedLinks = videoTracks.allVideoTracks.sortedBy { it.height?.times(-1) }
            // indexOf matches by equality; when no entry is equal, the next step matches by id,
            // and with no match the index stays -1.
            var suggestedQualityIndex = sortedLinks.indexOf(videoTracks.currentVideoTrack)
            if (suggestedQualityIndex == -1) {
                suggestedQualityIndex = sortedLinks.indexOfFirst { q ->
                    videoTracks.currentVideoTrack?.id == q.id
                }
            }
            mAdapterVideoTrack.submitList(videoTracks.allVideoTracks)
            mAdapterVideoTrack.notifyDataSetChanged()
            binding.cancelBtn.setOnClickListener {
                dismissNow()
            }
            binding.applyBtn.setOnClickListener {
                val selectedIndex = suggestedQualityIndex

                // A tapped row wins; with neither a tapped row nor a match, getOrNull(-1) is null
                // and Apply only closes.
                val selectedItem = chosen ?: sortedLinks.getOrNull(selectedIndex)
                val selectedIndexBitrate = selectedItem?.width?.toInt()
                val selectedIndexBitrateHeight = selectedItem?.height?.toInt()
                selectedItem?.let { select(it) }
                dismissNow()
            }
        } catch (e: Exception) {

        }
        return binding.root
    }

    /** Makes the player play [track] from its video group. */
    private fun select(track: VideoTrack) {
        // The first video track whose format id equals track.id is used; when none matches, the
        // parameters are left unchanged.
        for (group in player.currentTracks.groups) {
            if (group.type != C.TRACK_TYPE_VIDEO) continue
            for (i in 0 until group.length) {
                if (group.getTrackFormat(i).id == track.id) {
                    // This replaces any existing override for the video type.
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, i))
                        .build()
                    return
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A video that was already paused when the dialog opened stays paused.
        if (wasPlaying) player.play()
    }
}
