/*
 * Plays a video on a TV screen using a Media3 player that the shared player view model owns.
 * onCreate inflates the layout, binds the controller views inside player_holder, and has the view
 * model read the intent, build the player and start it. It then wires the state listener,
 * remote-control buttons and flow collection, all of which go through viewModel.player. The
 * activity keeps only UI state (scaling mode, back-press time) and releases the player in
 * onDestroy.
 */
package com.dornenex.xmplayer.presentation.tv.player

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.ui.AspectRatioFrameLayout
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.collectLatestLifecycleFlow
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.commun.visible
import com.dornenex.xmplayer.databinding.ActivityPlayerTvPactivityBinding
import com.dornenex.xmplayer.databinding.CustemLayoutControllerTvBinding
import com.dornenex.xmplayer.presentation.player.fragment.player.viewModel.ViewModelPlayer
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_PlayerTvPActivity on top of AppCompatActivity; extending it is what lets the
 * view model obtained through viewModels() receive its injected dependencies.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayerTvPActivity : Hilt_PlayerTvPActivity() {
    var tag = "PlayerTvPActivity"
    private val viewModel: ViewModelPlayer by viewModels()
    private lateinit var binding: ActivityPlayerTvPactivityBinding
    /**
     * Stays null until onCreate binds the controller layout, so the getter below throws if a click
     * or focus helper runs earlier.
     */
    private var _playerBinding: CustemLayoutControllerTvBinding? = null
    private val playerBinding get() = _playerBinding!!
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the toast, because 0 + 2000 is far below the current clock.
     */
    private var backPressedTime = 0L
    /**
     * Holds 1, 2 or 3 as cycled by resizeVideo; starting at 1 means the first resize press
     * switches to fit.
     */
    private var currentScalingMode = 1

    /**
     * Gives D-pad navigation visible feedback by swapping the background tint between the two
     * color resources each time focus enters or leaves the view.
     */
    private fun setFocus(view: View, context: Context, colorFocus: Int, colorUnFocus: Int) {
        view.isClickable = true
        view.isFocusable = true
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                view.backgroundTintList = ContextCompat.getColorStateList(context, colorFocus)
            } else {
                view.backgroundTintList = ContextCompat.getColorStateList(context, colorUnFocus)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun clickToPausePlay() {
        if (viewModel.player.isPlaying){
            viewModel.player.pause()
            playerBinding.playerPausePlay.setImageDrawable(resources.getDrawable(R.drawable.play_to_pause))
        }else{
            viewModel.player.play()
            playerBinding.playerPausePlay.setImageDrawable(resources.getDrawable(R.drawable.pause_to_play))
        }
    }

    /**
     * Must run after _playerBinding is assigned; the final requestFocus makes pause/play the first
     * control the remote lands on.
     */
    private fun clicks(){
        playerBinding.playerPausePlay.setOnClickListener {
            clickToPausePlay()
        }
        playerBinding.btnBack.setOnClickListener {
            finish()
        }
        playerBinding.playerFfwd.setOnClickListener {
            add10s()
        }
        playerBinding.playerRew.setOnClickListener {
            minus10s()
        }

        playerBinding.resize.setOnClickListener { resizeVideo() }

        // The forward and rewind holders only get the focus tint here, while their click listeners
        // sit on the inner buttons above.
        setFocus(playerBinding.playerFfwdHolder, this, R.color.prince,R.color.gnt_gray)
        setFocus(playerBinding.playerRewHolder, this, R.color.prince,R.color.gnt_gray)
        setFocus(playerBinding.playerPausePlay, this, R.color.prince,R.color.gnt_gray)
        setFocus(playerBinding.btnBack, this, R.color.prince,R.color.gnt_gray)
        setFocus(playerBinding.resize, this, R.color.prince,R.color.gnt_gray)
        playerBinding.playerPausePlay.requestFocus()
    }

    private fun add10s(){
        val position = viewModel.player.currentPosition
        // 10 * 1000 is 10000 ms, so a position of 65000 seeks to 75000.
        val newPosition = position + 10 * 1000
        viewModel.player.seekTo(newPosition)
    }

    private fun minus10s(){
        val position = viewModel.player.currentPosition
        // A position of 65000 seeks to 55000.
        val newPosition = position - 10000
        viewModel.player.seekTo(newPosition)
    }

    private fun collectData(){
        // Every player the flow emits is attached to the PlayerView, with collection tied to the
        // activity lifecycle.
        collectLatestLifecycleFlow(viewModel.exoplayer){ player->
            binding.playerView.player = player
        }

        collectLatestLifecycleFlow(
            viewModel.quality
        ){
        }
    }

    /**
     * Of these callbacks, only playback-state changes do anything: the loading indicator shows
     * while buffering and hides in every other state.
     */
    private fun setupPlayerEvents() {
        viewModel.player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {}
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> binding.prLoading.gone()
                    Player.STATE_BUFFERING -> binding.prLoading.visible()
                    Player.STATE_READY -> binding.prLoading.gone()
                    Player.STATE_ENDED -> binding.prLoading.gone()
                }
            }
            override fun onIsPlayingChanged(isPlaying: Boolean) {}

            override fun onTracksChanged(tracks: Tracks) {}
        })
    }
    /**
     * Each press advances the mode, then sets both the player's scaling mode and the PlayerView
     * resize mode and names the result in a toast; from 3 the next press returns to 1, zoom with
     * cropping.
     */
    private fun resizeVideo() {
        // Cycle 1 -> 2 -> 3 -> 1, then apply the new mode
        currentScalingMode = when (currentScalingMode) {
            1 -> 2
            2 -> 3
            else -> 1
        }
        when (currentScalingMode) {
            1 -> { // Zoom
                viewModel.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                Toast.makeText(this, "MODE ZOOM", Toast.LENGTH_SHORT).show()
            }
            2 -> { // Fit
                viewModel.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                Toast.makeText(this, "MODE FIT", Toast.LENGTH_SHORT).show()
            }
            3 -> { // Fixed width
                viewModel.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                Toast.makeText(this, "FIXED WIDTH", Toast.LENGTH_SHORT).show()
            }
            else -> { // Fill
                viewModel.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                Toast.makeText(this, "MODE FILL", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onBackPressed() {
        // A second press within 2000 ms exits. The timestamp updates on every press, so presses at
        // 10000 and 11500 exit, while 10000 and 12500 only show the message again.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            binding.playerView.hideController()
            Toast.makeText(this, "اضغط مرة أخرى للخروج", Toast.LENGTH_SHORT).show()
        }
        backPressedTime = System.currentTimeMillis()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerTvPactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The controller layout is included under player_holder, so its binding is made from that
        // view rather than inflated.
        _playerBinding = CustemLayoutControllerTvBinding.bind(
            binding.root.findViewById(R.id.player_holder)
        )

        // The intent data is read before the player is built and started, and the listeners below
        // need the player to already exist.
        viewModel.getDataFromIntent(intent)
        viewModel.initExoPlayer(this)
        viewModel.startPlayer(this)

        setupPlayerEvents()
        clicks()
        collectData()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.player.release()
    }
}
