/*
 * Tests the older player, VideoPlayerActivity, with its wait screen, controls, gestures, more
 * dialog and track dialog, and the older TV home and TV player. Shared fixtures are a 30 s silent
 * WAV clip, served over a local HTTP server at /clip.mp4 and written as three files in filesDir
 * with MediaFile entries for them; @After stops the server and resets RxJava's hooks. The player
 * is the static VideoPlayerActivity.player, so open() creates the activity, sets the player to
 * repeat one item, and only then moves it on through start and resume. ready() waits for
 * STATE_READY; the other helpers click and idle, click inside the latest dialog, swipe up and
 * double tap.
 */
package com.dornenex.xmplayer.View

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.dornenex.xmplayer.Model.Folder
import com.dornenex.xmplayer.Model.MediaFile
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.TestServer
import com.dornenex.xmplayer.Tv.MainTvActivity
import com.dornenex.xmplayer.Tv.PlayerTvActivity
import com.dornenex.xmplayer.silentClip
import com.dornenex.xmplayer.waitFor
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The older player (VideoPlayerActivity with WaitFragment and track selection) and the older TV screens. */
@RunWith(RobolectricTestRunner::class)
class OldPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 30 s of audio, matching the 30000 ms duration given to each media entry.
     */
    private val clip = silentClip(30)
    /**
     * The server listens on a port the system picks, so links are built through url().
     */
    private val server = TestServer(mapOf("/clip.mp4" to TestServer.bytes(clip)))
    /**
     * Three copies of the clip, a, b and c, so a folder of three can be stepped through with
     * wrap-around.
     */
    private val media = listOf("a", "b", "c").mapIndexed { i, name ->
        val file = File(app.filesDir, "$name.wav").apply { writeBytes(clip) }
        MediaFile("$i", name, file.name, "0", "30000", file.path, "0")
    }

    @After
    fun stop() {
        // Stops the server at once, without waiting for exchanges in flight.
        server.close()
        // One test swaps the computation scheduler for a TestScheduler; without the reset later
        // tests would keep it.
        RxJavaPlugins.reset()
    }

    private fun intent() = Intent(app, VideoPlayerActivity::class.java)

    /**
     * Set by open() so a test can later drive the same activity through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<VideoPlayerActivity>

    private fun open(intent: Intent): VideoPlayerActivity {
        // The player loops from the start, so that the silence does not play out to the next file.
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).create()
        // The static player already exists after create, so its repeat mode can be set before
        // start begins playback.
        VideoPlayerActivity.player.repeatMode = Player.REPEAT_MODE_ONE
        return controller.start().postCreate(null).resume().visible().get()
    }

    /**
     * Opens one file with its name and the whole three-file folder.
     */
    private fun local(index: Int) =
        open(intent().putExtra("video_name", media[index].displayName).putExtra("media", media[index]).putExtra("folder", Folder("/files", ArrayList(media))))

    /** The player once it has read the media, looping so that the silence does not play out. */
    private fun ready(player: ExoPlayer = VideoPlayerActivity.player): ExoPlayer = player.also { p ->
        p.repeatMode = Player.REPEAT_MODE_ONE
        // Fails the test through waitFor if the player never becomes ready.
        waitFor { p.playbackState == Player.STATE_READY }
    }

    /**
     * For a local file the item's URI path equals the file's path.
     */
    private fun playing() = VideoPlayerActivity.player.currentMediaItem!!.localConfiguration!!.uri.path

    private fun AppCompatActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Acts on the latest dialog shown, which is the one the last click opened.
     */
    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    /**
     * Down at y = 600, three moves of 60 px each, up at y = 420: a 180 px upward drag within 100
     * ms.
     */
    private fun swipeUp(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 600f, 0))
        for (step in 1..3) view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 100f, 600f - 60f * step, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 420f, 0))
    }

    /**
     * Two clicks in a row, then 200 ms of looper time so that any tap handling the activity delays
     * has run.
     */
    private fun doubleTap(activity: VideoPlayerActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun aFolderFilePlaysFromItsPlaceInTheFolderWithNextAndPrevious() {
        // Opens b, the middle file.
        val activity = local(1)
        assertEquals("b.wav", activity.findViewById<TextView>(R.id.video_title).text.toString())
        assertEquals(media[1].path, playing())
        // A local file plays without the wait screen.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragmentContainer).visibility)

        // From b: next gives c, next again wraps to a, previous from a wraps back to c.
        for ((button, index) in listOf(R.id.exo_next to 2, R.id.exo_next to 0, R.id.exo_prev to 2)) {
            activity.findViewById<View>(button).performClick()
            VideoPlayerActivity.player.repeatMode = Player.REPEAT_MODE_ONE
            assertEquals(media[index].path, playing())
        }
        ready()

        // Once the player closes, the controls' visibility ticks stop.
        controller.pause().stop().destroy()
        // The bottom bar is hidden by hand after the activity is gone.
        val bar = activity.findViewById<View>(R.id.bottom_controller_)
        bar.visibility = View.GONE
        // 700 ms of looper time passes with no tick showing the bar again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun aStreamWaitsFifteenSecondsBehindTheWaitScreenThenPlays() {
        // Rx timers on the computation scheduler now move only when the test advances this
        // scheduler.
        val ticks = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        val activity = open(intent().putExtra("url", server.url("/clip.mp4")))
        val player = ready()
        // A stream's title is its link.
        assertEquals(server.url("/clip.mp4"), activity.findViewById<TextView>(R.id.video_title).text.toString())
        val wait = activity.findViewById<View>(R.id.fragmentContainer)

        // After 3 s the wait screen still shows its count and the player has not been told to
        // play.
        ticks.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("loading ,Please wait 2", wait.findViewById<TextView>(R.id.textView).text.toString())
        assertFalse(player.playWhenReady)
        assertEquals(View.VISIBLE, wait.visibility)

        // At 16 s in all, past the 15 s wait, the wait screen is gone and playback starts.
        ticks.advanceTimeBy(13, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, wait.visibility)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun aStreamGoesOnFromTheGivenPosition() {
        // A link under "conti" with a start position of 12000 ms.
        val intent = intent().putExtra("conti", server.url("/clip.mp4")).putExtra("position", 12000L)
        // Only created, not started: the wait screen is hidden and the seek done within onCreate.
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).create().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragmentContainer).visibility)
        // At least, since the player may already have moved past the position.
        assertTrue(VideoPlayerActivity.player.currentPosition >= 12000)
        assertEquals(server.url("/clip.mp4"), VideoPlayerActivity.player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun theControlsDriveThePlayer() {
        val activity = local(0)
        val player = ready()
        val view = activity.findViewById<PlayerView>(R.id.player_view)
        waitFor { player.isPlaying }

        // The play button pauses the playing player.
        activity.click(R.id.playerbtn)
        assertFalse(player.playWhenReady)
        // From 15000 ms, +10 s gives 25000 and -10 s returns to 15000.
        player.seekTo(15000)
        activity.click(R.id.add10)
        assertEquals(25000, player.currentPosition)
        activity.click(R.id.minus10)
        assertEquals(15000, player.currentPosition)

        // The repeat button toggles between one and off.
        activity.click(R.id.repeat)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        activity.click(R.id.repeat)
        assertEquals(Player.REPEAT_MODE_OFF, player.repeatMode)
        // Back to looping, so the silence cannot end during the rest of the test.
        player.repeatMode = Player.REPEAT_MODE_ONE

        // Five presses step through five resize modes and the fifth returns to fit.
        val modes = (1..5).map { activity.click(R.id.pip_mode); view.resizeMode }
        assertEquals(listOf(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_FIT), modes)

        // Lock turns the player view's own controller off; a second press turns it back on.
        activity.click(R.id.lock)
        assertFalse(view.useController)
        activity.click(R.id.lock)
        assertTrue(view.useController)

        // No cast device answers, so the cast button stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.media_route_button).visibility)

        // This button puts the activity into picture-in-picture.
        activity.click(R.id.pipmode)
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun tapsAndSwipesOnTheTwoHalves() {
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        val activity = local(0)
        val player = ready()
        val view = activity.findViewById<PlayerView>(R.id.player_view)
        // Paused so that seeks land exactly on the positions checked.
        player.pause()
        player.seekTo(15000)

        // A double tap on the left half goes back 10 s, 15000 to 5000; on the right half forward
        // 10 s, back to 15000.
        doubleTap(activity, R.id.rewaiend)
        assertEquals(5000, player.currentPosition)
        doubleTap(activity, R.id.forward)
        assertEquals(15000, player.currentPosition)

        // With the controller hidden, a single tap on a half shows it again.
        view.hideController()
        activity.click(R.id.forward)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(view.isControllerFullyVisible)

        // Swipes step up from the device's brightness and volume.
        swipeUp(activity.findViewById(R.id.rewaiend))
        // The left-half swipe sets both the shown level and the window's brightness.
        assertEquals("18", activity.findViewById<TextView>(R.id.bright).text.toString())
        assertEquals(0.6f, activity.window.attributes.screenBrightness, 0.001f)

        swipeUp(activity.findViewById(R.id.forward))
        // The right-half swipe raises the music volume from 5 to 8.
        assertEquals(8, (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun theMoreDialogSetsSpeedSubtitlesAndTheSleepTimerWithinTheirBounds() {
        val activity = local(0)
        val player = ready()

        activity.click(R.id.more_featur)
        dialogClick(R.id.speed)
        // Thirty steps up stop at 3X.
        repeat(30) { dialogClick(R.id.add) }
        assertEquals("3X", dialogText(R.id.speed))
        assertEquals(3f, player.playbackParameters.speed, 0.01f)
        // Forty steps down stop at 0.2X.
        repeat(40) { dialogClick(R.id.munis) }
        assertEquals("0.2X", dialogText(R.id.speed))
        assertEquals(0.2f, player.playbackParameters.speed, 0.01f)
        ShadowDialog.getLatestDialog().dismiss()

        // The subtitle switch acts on the track selector that the file's player uses.
        val selector = player.trackSelector as DefaultTrackSelector
        activity.click(R.id.more_featur)
        dialogClick(R.id.subtitle)
        assertEquals("Subtitle on", ShadowToast.getTextOfLatestToast())
        // Renderer 2 is the one the switch enables and disables.
        assertFalse(selector.parameters.getRendererDisabled(2))
        activity.click(R.id.more_featur)
        dialogClick(R.id.subtitle)
        assertEquals("Subtitle off ", ShadowToast.getTextOfLatestToast())
        assertTrue(selector.parameters.getRendererDisabled(2))

        // The audio languages: the clip's one track names none, so the list is empty.
        activity.click(R.id.more_featur)
        dialogClick(R.id.audio_track)
        assertEquals(0, (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.count)
        ShadowDialog.getLatestDialog().dismiss()

        // The sleep timer moves in 15-minute steps and goes no lower than 15.
        activity.click(R.id.more_featur)
        dialogClick(R.id.timer)
        // A step down from the timer's start shows 15 minutes.
        dialogClick(R.id.munis)
        assertEquals("15minute", dialogText(R.id.speed))
        // Two steps up from 15 give 45 minutes.
        dialogClick(R.id.add)
        dialogClick(R.id.add)
        assertEquals("45minute", dialogText(R.id.speed))
    }

    @Test
    fun theTrackDialogListsTheTracksAndAppliesTheChoice() {
        val activity = local(0)
        val player = ready()
        // The dialog lists tracks only once the player knows them.
        waitFor { !player.currentTracks.isEmpty }
        activity.click(R.id.settings)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TrackSelectionDialog>().single()
        val ok = dialog.requireView().findViewById<View>(R.id.track_selection_dialog_ok_button)
        // One tab, as the clip holds audio only.
        assertEquals(1, dialog.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.track_selection_dialog_tab_layout).tabCount)
        // OK applies the choice and removes the dialog.
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is TrackSelectionDialog })
    }

    @Test
    fun theTvHomeSendsALinkToTheTvPlayer() {
        val home = Robolectric.buildActivity(MainTvActivity::class.java).setup().get()
        // A link typed on the TV home is sent to the TV player.
        home.findViewById<EditText>(R.id.editTextTextPersonName).setText(server.url("/clip.mp4"))
        home.click(R.id.btn)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PlayerTvActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(PlayerTvActivity::class.java, intent).create()
        // As with open(), the TV player is set to loop after create and before start.
        controller.get().player.repeatMode = Player.REPEAT_MODE_ONE
        val tv = controller.start().postCreate(null).resume().visible().get()
        val player = ready(tv.player)
        waitFor { player.isPlaying }

        tv.findViewById<PlayerView>(R.id.player_view).hideController()
        // The info key shows the bottom controls again.
        tv.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_INFO))
        assertEquals(View.VISIBLE, tv.findViewById<View>(R.id.bottom_controller_).visibility)

        // The play button pauses the TV player.
        tv.click(R.id.playbtn)
        assertFalse(player.playWhenReady)
        // Seeks from a fixed point inside the clip; paused, the player stays paused once ready.
        player.seekTo(15000)
        tv.findViewById<View>(R.id.plus10).performClick()
        assertEquals(25000, player.currentPosition)
        tv.findViewById<View>(R.id.minus10).performClick()
        assertEquals(15000, player.currentPosition)
        waitFor { player.playbackState == Player.STATE_READY }
        assertFalse(player.playWhenReady)

        // The settings button opens the same track dialog as the phone player.
        tv.click(R.id.settings)
        assertTrue(tv.supportFragmentManager.fragments.any { it is TrackSelectionDialog })
    }
}
