package com.dornenex.xmplayer.presentation.player.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.VideoTrack
import com.dornenex.xmplayer.commun.getVideoTracks
import com.dornenex.xmplayer.databinding.PlayerSelectTracksBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists the player's video tracks and pauses playback when opened.
 */
@AndroidEntryPoint(DialogFragment::class)
class DialogQualityVideo(val player: ExoPlayer) :
    Hilt_DialogQualityVideo() {
    var _binding: PlayerSelectTracksBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    var list: List<VideoTrack> = ArrayList()

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    lateinit var mAdapterVideoTrack: AdapterVideoTrack
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PlayerSelectTracksBinding.inflate(inflater, container, false)
        mAdapterVideoTrack = AdapterVideoTrack() {

        }
        binding.rvLinks.apply {
            adapter = mAdapterVideoTrack
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false
            )
        }
        // Any exception here is swallowed, and the view is still returned.
        try {
            requireContext()
            val videoTracks = getVideoTracks(player)
            val wasPlaying = player.isPlaying
            player.pause()
            // Highest resolution first
            val sortedLinks = videoTracks.allVideoTracks.sortedBy { it.height?.times(-1) }
            // Falls back to matching by id when no equal instance exists. Stays -1 if there is no
            // current track or no match.
            var suggestedQualityIndex = sortedLinks.indexOf(videoTracks.currentVideoTrack)
            if (suggestedQualityIndex == -1) {
                suggestedQualityIndex = sortedLinks.indexOfFirst { q ->
                    videoTracks.currentVideoTrack?.id == q.id
                }
            }
            // The adapter gets the unsorted list, so row positions do not match sortedLinks
            // indices.
            mAdapterVideoTrack.submitList(videoTracks.allVideoTracks)
            mAdapterVideoTrack.notifyDataSetChanged()
            binding.cancelBtn.setOnClickListener {
                dismissNow()
            }
            binding.applyBtn.setOnClickListener {
                val selectedIndex = suggestedQualityIndex

                // At index -1, getOrNull gives null rather than throwing.
                val selectedItem = sortedLinks.getOrNull(selectedIndex)
                val selectedIndexBitrate = selectedItem?.width?.toInt()
                val selectedIndexBitrateHeight = selectedItem?.height?.toInt()
                dismissNow()
            }
        } catch (e: Exception) {

        }
        return binding.root
    }
}
