/*
 * Mobile video player screen that shows an ExoPlayer held by the activity-scoped ViewModelPlayer
 * and drives it from overlay buttons and swipe gestures. In onViewCreated the view model first
 * takes the intent data. It then either creates and starts the player (isRun false) or calls
 * rotation on a later view creation. After that the method wires the gestures, the player
 * listener, the clicks and the flow collectors. Three touch areas each feed a GestureDetector
 * whose small listener class turns a scroll into a +1 or -1 direction. The fragment maps that
 * direction to a volume step, a 0.05 brightness step or a 5 s seek, and shows a short-lived
 * indicator hidden by coroutine jobs. Lock state and isRun live in the view model, so they outlast
 * a recreated view.
 */
package com.dornenex.xmplayer.presentation.player.fragment.player

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.google.gson.Gson
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.collectLatestLifecycleFlow
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.commun.goneWithFade
import com.dornenex.xmplayer.commun.visible
import com.dornenex.xmplayer.commun.visibleWithFade
import com.dornenex.xmplayer.databinding.CustemPlayerMobileBinding
import com.dornenex.xmplayer.databinding.FragmentPlayerVideoMobileBinding
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.presentation.home.activiteis.HomeActivity
import com.dornenex.xmplayer.presentation.player.dialog.DialogQualityVideo
import com.dornenex.xmplayer.presentation.player.fragment.player.viewModel.ViewModelPlayer
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.absoluteValue

/**
 * Hilt-enabled fragment: it extends the Hilt base for this class, and the annotation's argument
 * names the Fragment type that base builds on.
 */
@AndroidEntryPoint(Fragment::class)
class PlayerVideoMobileFragment(
    val url: String? = null,
    val ref: String? = null,
    val movie: Movie? = null
) : Hilt_PlayerVideoMobileFragment() {
    private var _binding: FragmentPlayerVideoMobileBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var _playerBinding: CustemPlayerMobileBinding? = null
    /**
     * Bound to the player_holder view found inside binding's layout, so both bindings describe one
     * view tree and are set together in onCreateView.
     */
    private val playerBinding get() = _playerBinding!!

    /**
     * Built in gesture() and fed by the touch listeners from initEvents; they are lateinit, so
     * gesture() must run before those areas get touches.
     */
    private lateinit var sonGestureDetector: GestureDetector
    private lateinit var brightGestureDetector: GestureDetector
    private lateinit var progressGestureDetector: GestureDetector

    /**
     * Shared with the host activity, so the player, isRun and isLocked outlive this fragment's
     * view and a rotation.
     */
    private val viewModel: ViewModelPlayer by activityViewModels()
    private var tag: String = "PlayerVideoMobile"
    /**
     * One job per transient overlay, so each hide timer can be cancelled and restarted on its own.
     */
    private var hideJob: Job? = null
    private var hideBrightJob: Job? = null
    private var hideSonJob: Job? = null
    /** This view's listener on the activity's player, taken off when the view goes. */
    private var playerListener: Player.Listener? = null

    /**
     * Window brightness as a percentage, e.g. 0.55 gives 55; it is only read after
     * adjustBrightness has set a value in 0..1.
     */
    private val currentBrightnessLevel: Int
        get() {
            val layoutParams = requireActivity().window.attributes
            return (layoutParams.screenBrightness * 100).toInt()
        }

    /**
     * Music stream volume as a whole percent, e.g. 7 of 15 gives 700 / 15 = 46 through integer
     * division.
     */
    private val currentVolumeLevel: Int
        get() {
            val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            return currentVolume * 100 / maxVolume
        }
    /**
     * Last mode chosen by resizeVideo; starting at 1 makes the first tap select mode 2 (FIT).
     */
    private var currentScalingMode = 1

    /**
     * Seeks 10 000 ms past the current position; the time text shows the requested target, not the
     * position the player settles on.
     */
    private fun add10s() {
        val position = viewModel.player.currentPosition
        val target = position + 10000
        viewModel.player.seekTo(target)
        showVideoProgress(target)
    }

    /**
     * Moves window brightness by step on a 0..1 scale. Example: system value 128 gives 128 / 255 ≈
     * 0.502, and a step of +0.05 gives ≈ 0.552, shown as 55.
     */
    private fun adjustBrightness(step: Float) {
        val layoutParams = requireActivity().window.attributes
        // The window holds -1 until a brightness is set: start from the system's.
        val oldScreenBastness = layoutParams.screenBrightness.takeIf { it >= 0 }
            ?: (Settings.System.getInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f)
        val newScreenBrightness = oldScreenBastness + step

        // Clamping keeps repeated steps at the ends from leaving the 0..1 range the window uses.
        layoutParams.screenBrightness = newScreenBrightness.coerceIn(0f, 1f)
        requireActivity().window.attributes = layoutParams
        showBrightnessProgress(currentBrightnessLevel)
    }

    /**
     * Moves the music stream by one platform volume step; flags of 0 keep the system volume panel
     * hidden, and this fragment's own indicator is shown instead.
     */
    private fun adjustVolume(direction: Int) {
        val audioManager =
            requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            if (direction > 0) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER,
            0
        )
        showSonProgress(currentVolumeLevel)
    }

    private fun changeSpeedVideo() {
        // Cycles through speeds: index 0 (0.5x) goes to 1.0x, then 1.5x, 2.0x, and wraps back to
        // 0.5x.
        currentSpeedIndex = (currentSpeedIndex + 1) % speeds.size
        val newSpeed = speeds[currentSpeedIndex]
        viewModel.player.playbackParameters = PlaybackParameters(newSpeed)
        playerBinding.tvSpeed.text = "Speed: ${newSpeed}x"
    }

    /**
     * Toggles by reading isPlaying first, then picks the icon for the new state.
     */
    private fun clickToPausePlay() {
        if (viewModel.player.isPlaying) {
            viewModel.player.pause()
            playerBinding.playerPausePlay.setImageDrawable(
                requireActivity().resources.getDrawable(R.drawable.play_to_pause)
            )
        } else {
            viewModel.player.play()
            playerBinding.playerPausePlay.setImageDrawable(
                requireActivity().resources.getDrawable(R.drawable.pause_to_play)
            )
        }
    }

    private fun collectData() {
        // Marking isRun once a player arrives makes the next onViewCreated call rotation instead
        // of building a second player.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.exoplayer) { player ->
            binding.playerView.player = player
            viewModel.isRun = true
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.quality) { rezValue ->
            playerBinding.playerVideoTitleRez.text = rezValue
        }
        // After a rotation the view model emits the player here, and it is attached again to the
        // new PlayerView.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.exoplayerRotation) { player ->
            binding.playerView.player = player
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.movieShare) { movie ->
            playerBinding.playerVideoTitle.text = movie.nameMovies
            playerBinding.exoFfwdText.text = "10"
            playerBinding.exoRewText.text = "10"
        }
        // A true value requests portrait orientation and a false one requests landscape.
        viewModel.isLandscape.observe(viewLifecycleOwner) { portrait ->
            val activity = requireActivity()
            if (portrait) {
                // Set to portrait orientation
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                // Set to landscape orientation
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    /**
     * Hides the overlay controls 3 s after being scheduled; visiblePlayerView cancels hideJob
     * before calling this.
     */
    private fun delayHidePlayerView() {
        hideJob = lifecycleScope.launch {
            delay(3000)
            hidePlayerView()
        }
    }

    /**
     * Each listener reports +1 when the finger is below its start point. That is mapped so
     * dragging down lowers volume or brightness by one step and dragging up raises it.
     */
    private fun gesture() {
        sonGestureDetector = GestureDetector(requireContext(), GestureListenerSon { direction ->
            if (direction > 0)
                adjustVolume(-1)
            else
                adjustVolume(1)
        })
        brightGestureDetector = GestureDetector(requireContext(), GestureListenerBright {
            if (it > 0)
                adjustBrightness(-0.05f)
            else
                adjustBrightness(0.05f)
        })
        progressGestureDetector = GestureDetector(requireContext(), GestureListenerProgress {
            val position = viewModel.player.currentPosition
            // A horizontal drag seeks 5 000 ms forward (right) or back (left) per scroll event.
            val target = if (it > 0) position + 5000 else position - 5000
            viewModel.player.seekTo(target)
            showVideoProgress(target)
        })
    }

    private var lastTapTime: Long = 0

    /**
     * Fades out the same three groups that visiblePlayerView shows.
     */
    private fun hidePlayerView() {
        playerBinding.bottomPlayerBar.goneWithFade()
        playerBinding.playerCenterMenu.goneWithFade()
        playerBinding.llDetail.goneWithFade()
    }

    private fun initEvents() {
        // Returning true consumes every event, so each detector gets the whole touch sequence from
        // the down event onward.
        binding.llSon.setOnTouchListener { _, event ->
            sonGestureDetector.onTouchEvent(event)
            true
        }
        binding.llBright.setOnTouchListener { _, event ->
            brightGestureDetector.onTouchEvent(event)
            true
        }
        binding.progressVideo.setOnTouchListener { _, event ->
            progressGestureDetector.onTouchEvent(event)
            true
        }
    }

    private fun initPlayer() {
        setupPlayerEvents()
    }

    /**
     * Playback rates cycled by changeSpeedVideo; currentSpeedIndex points at the rate applied
     * last.
     */
    val speeds = arrayOf(0.5f, 1.0f, 1.5f, 2.0f)
    var currentSpeedIndex = 0 // Index to track the current speed.

    private fun minus10s() {
        val position = viewModel.player.currentPosition
        val target = position - 10000
        viewModel.player.seekTo(target)
        showVideoProgress(target)
    }

    /**
     * Each call advances the mode 1 → 2 → 3 → 1 and then applies the matching player scaling mode,
     * view resize mode and label.
     */
    private fun resizeVideo() {
        currentScalingMode = when (currentScalingMode) {
            1 -> 2
            2 -> 3
            else -> 1
        }
        when (currentScalingMode) {
            1 -> {
                viewModel.player.videoScalingMode =
                    C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                playerBinding.tvResize.text = "MODE ZOOM"
            }

            2 -> {
                viewModel.player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                playerBinding.tvResize.text = "MODE FIT"
            }

            3 -> {
                viewModel.player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                playerBinding.tvResize.text = "FIXED WIDTH"
            }

            else -> {
                viewModel.player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                playerBinding.tvResize.text = "MODE FILL"
            }
        }
    }

    private fun screenWidth() = resources.displayMetrics.widthPixels

    private fun setUpClicks() {
        playerBinding.playerPausePlay.setOnClickListener { clickToPausePlay() }
        playerBinding.back.setOnClickListener {
            requireActivity().finish()
        }
        playerBinding.playerFfwd.setOnClickListener { add10s() }
        playerBinding.playerRew.setOnClickListener { minus10s() }
        playerBinding.playerResizeBtt.setOnClickListener { resizeVideo() }
        // The lock button and the locked button both flip viewModel.isLocked and swap the visible
        // controls, so either one unlocks.
        playerBinding.playerLock.setOnClickListener {
            if (viewModel.isLocked) {
                viewModel.isLocked = false
                isNotLocker()
            } else {
                viewModel.isLocked = true
                isLocked()
            }
        }
        playerBinding.locked.setOnClickListener {
            if (viewModel.isLocked) {
                viewModel.isLocked = false
                isNotLocker()
            } else {
                viewModel.isLocked = true
                isLocked()
            }
        }
        playerBinding.playerSpeedBtt.setOnClickListener { changeSpeedVideo() }
        playerBinding.playerSubtitleOffsetBtt.setOnClickListener {
            var intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(viewModel.movie?.link), "video/*")
            intent.setPackage("com.instantbits.cast.webvideo")
            intent.putExtra("title", viewModel.movie?.nameMovies ?: "")
            intent.putExtra("poster", viewModel.movie?.link ?: "")
            intent.putExtra("poster", viewModel.movie?.link ?: "")
            var bundle = Bundle()
            bundle.putString("Referer", viewModel.movie?.header?.referer ?: "")
            // The Referer goes in a Bundle under the standard HTTP headers extra key, so the
            // receiving player can send it with its requests.
            intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle)
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                var marketIntent = Intent(Intent.ACTION_VIEW)
                marketIntent.data = Uri.parse("market://details?id=com.instantbits.cast.webvideo")
                startActivity(marketIntent)
            }
        }
        playerBinding.downloadBtn.setOnClickListener {
            // Only links whose text contains "mp4" are passed on: the movie is sent as Gson JSON
            // in the "movie" extra to HomeActivity, and this activity finishes.
            if (viewModel.movie?.link?.contains("mp4") == true) {
                val i = Intent(requireActivity(), HomeActivity::class.java)
                i.putExtra("movie", Gson().toJson(viewModel.movie))
                startActivity(i)
                requireActivity().finish()
            } else {
                Toast.makeText(
                    requireContext(),
                    "this file is m3u8 not support for downlaod",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        playerBinding.playerRotateBtn.setOnClickListener {
            viewModel.toggleOrientation()
        }
        playerBinding.playerTracksBtt.setOnClickListener {
            showTracksDialogue()
        }
    }

    /**
     * Kept in a field so onDestroyView can remove it; the player outlives the view, and each new
     * view adds its own listener.
     */
    private fun setupPlayerEvents() {
        playerListener = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    viewModel.updateProgress()
                } else {
                    viewModel.updateProgress()
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    ExoPlayer.STATE_READY -> {
                        viewModel.updateProgress()
                        binding.prLoading.gone()
                    }

                    ExoPlayer.STATE_BUFFERING -> {
                        viewModel.updateProgress()
                        binding.prLoading.visible()
                    }

                    ExoPlayer.STATE_ENDED -> {
                        viewModel.updateProgress()
                        binding.prLoading.gone()
                    }

                    // Media3 enters STATE_IDLE when the player is stopped or playback fails, so
                    // this branch shows the error view and hides the play/pause controls.
                    ExoPlayer.STATE_IDLE -> {
                        binding.prLoading.gone()
                        playerBinding.errorVideo.visible()
                        playerBinding.playerPausePlayHolderHolder.gone()
                    }
                }
            }

            override fun onTracksChanged(tracks: Tracks) {
            }

            override fun onPlayerError(error: PlaybackException) {
            }
        }
        // Needs viewModel.player to exist, which onViewCreated ensures by creating it or restoring
        // it before initPlayer runs.
        viewModel.player.addListener(playerListener!!)
    }

    /**
     * Icon by level: 0 shows sun_1, 1..50 shows sun_3, and anything above 50 shows sun_6.
     */
    private fun showBrightnessProgress(level: Int) {
        binding.playerProgressbarRight.progress = level
        if (level == 0) {
            binding.playerProgressbarRightIcon.setImageResource(R.drawable.sun_1)
        } else if (level in 1..50) {
            binding.playerProgressbarRightIcon.setImageResource(R.drawable.sun_3)
        } else {
            binding.playerProgressbarRightIcon.setImageResource(R.drawable.sun_6)
        }
        binding.playerProgressbarRightHolder.visible()
        // Hides the indicator 1.5 s after the last change.
        hideBrightJob?.cancel()
        hideBrightJob = lifecycleScope.launch {
            delay(1500)
            binding.playerProgressbarRightHolder.goneWithFade()
        }
    }

    /**
     * Same pattern as the brightness indicator: a level picks the mute, down or up icon, and the
     * holder fades out 1.5 s after the last change.
     */
    private fun showSonProgress(level: Int) {
        binding.playerProgressbarLeft.progress = level
        if (level == 0) {
            binding.playerProgressbarLeftIcon.setImageResource(R.drawable.ic_baseline_volume_mute_24)
        } else if (level in 1..50) {
            binding.playerProgressbarLeftIcon.setImageResource(R.drawable.ic_baseline_volume_down_24)
        } else {
            binding.playerProgressbarLeftIcon.setImageResource(R.drawable.ic_baseline_volume_up_24)
        }
        binding.playerProgressbarLeftHolder.visible()
        hideSonJob?.cancel()
        hideSonJob = lifecycleScope.launch {
            delay(1500)
            binding.playerProgressbarLeftHolder.goneWithFade()
        }
    }

    /**
     * Opens the quality dialog on the shared player, tagged "quality" in the activity's fragment
     * manager, and first sets the play_to_pause icon.
     */
    private fun showTracksDialogue() {
        playerBinding.playerPausePlay.setImageDrawable(
            requireActivity().resources.getDrawable(R.drawable.play_to_pause)
        )
        val dialog = DialogQualityVideo(viewModel.player)
        dialog.show(requireActivity().supportFragmentManager, "quality")
    }

    /**
     * Formats milliseconds as minutes and zero-padded seconds with a leading space, e.g. 125 000
     * gives " 2:05".
     */
    private fun showVideoProgress(position: Long) {
        binding.playerTimeText.text = " " + position / 1000 / 60 + ":" +
                (position / 1000 % 60).toString().padStart(2, '0')
    }

    /**
     * Cancelling first stops an older timer from hiding the controls less than 3 s after this
     * call.
     */
    private fun visiblePlayerView() {
        hideJob?.cancel()
        playerBinding.bottomPlayerBar.visibleWithFade()
        playerBinding.playerCenterMenu.visibleWithFade()
        playerBinding.llDetail.visibleWithFade()
        delayHidePlayerView()
    }

    /**
     * Hides every control, including back, and leaves only the locked button, which is the way out
     * of the lock.
     */
    fun isLocked() {
        playerBinding.back.goneWithFade()
        playerBinding.playerCenterMenu.goneWithFade()
        playerBinding.llDetail.goneWithFade()
        playerBinding.bottomPlayerBar.goneWithFade()
        playerBinding.locked.visibleWithFade()
    }

    fun isNotLocker() {
        playerBinding.back.visibleWithFade()
        playerBinding.playerCenterMenu.visibleWithFade()
        playerBinding.llDetail.visibleWithFade()
        playerBinding.bottomPlayerBar.visibleWithFade()
        playerBinding.locked.gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the fragment layout and binds the custom controls to its player_holder child, so
     * both bindings are ready before onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerVideoMobileBinding.inflate(inflater, container, false)
        val playerHolder = binding.root.findViewById<View>(R.id.player_holder)
        _playerBinding = CustemPlayerMobileBinding.bind(playerHolder)
        return binding.root
    }

    /**
     * Detaching the listener stops the long-lived player from updating views of a destroyed
     * layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerListener?.let { viewModel.player.removeListener(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The shared player pauses whenever the fragment pauses and plays again on every resume.
     */
    override fun onPause() {
        super.onPause()
        viewModel.player.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.player.play()
    }

    /**
     * Order matters: the view model gets its data before the player is built or restored. The
     * listener and gestures need a player, and the collectors come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getDataFromIntent(requireActivity().intent, url, ref, movie)
        Log.e(tag, "onViewCreated: first")
        // isRun is false only until the exoplayer flow first delivers a player, so the player is
        // built once per view model.
        if (!viewModel.isRun) {
            val context = requireContext()
            viewModel.initExoPlayer(context)
            viewModel.startPlayer(context)
        } else {
            viewModel.rotation()
        }
        // Reapplies the lock state kept in the view model to the new views.
        if (viewModel.isLocked) {
            isLocked()
        } else {
            isNotLocker()
        }
        gesture()
        initPlayer()
        initEvents()
        setUpClicks()
        collectData()
    }

    /**
     * Turns a horizontal drag into +1 (right) or -1 (left) for the progress area.
     */
    private class GestureListenerProgress(val progressChange: (Int) -> Unit) :
        GestureDetector.OnGestureListener {
        var isHorizontal: Boolean = false
            private set

        override fun onDown(e: MotionEvent): Boolean {
            println("Pressed on View 1")
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            println("Long Press on View 1")
        }

        /**
         * The direction comes from the total movement since the touch went down (e1), not from the
         * latest move, and each scroll event fires another step; a null e1 does nothing.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {

            e1?.let {
                val deltaX = e2.x - e1.x
                val deltaY = e2.y - e1.y

                // Only horizontal swipes move the playback position
                if (deltaX.absoluteValue > deltaY.absoluteValue) {
                    if (deltaX > 0) {
                        progressChange(1)
                    } else {
                        progressChange(-1)
                    }
                }
            }

            return true
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            println("Single Tap Up on View 1")
            return true
        }
    }

    /**
     * Reports the vertical direction of a drag on the volume area, measured from where the touch
     * went down.
     */
    private class GestureListenerSon(val sonChange: (Int) -> Unit) : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            e1?.let {
                val deltaX = e2.x - e1.x
                val deltaY = e2.y - e1.y

                // Screen y grows downward, so +1 means the finger is below its start; no net
                // vertical movement counts as -1.
                if (deltaY > 0) {
                    sonChange(1)
                } else {
                    sonChange(-1)
                }
            }
            return true
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Same rule as GestureListenerSon for the brightness area: below the start point reports +1,
     * otherwise -1.
     */
    private class GestureListenerBright(val brightChange: (Int) -> Unit) : GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            println("Long Press on View 1")
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            e1?.let {
                // A drag back to the starting height counts as upward, so brightness rises by
                // 0.05.
                if (e2.y - e1.y > 0)
                    brightChange(1)
                else
                    brightChange(-1)
            }
            return true
        }

        override fun onShowPress(e: MotionEvent) {
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }
}
