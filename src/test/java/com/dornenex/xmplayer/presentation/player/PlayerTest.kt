/*
 * Tests the phone player screen under Robolectric. Each test builds PlayerActivity from an intent
 * whose "media", "video" or "movie" extra holds a Gson-encoded object, waits for the ViewModel's
 * player to load, then clicks, swipes or changes the lifecycle and checks player state, the watch
 * history read through MoviesRep, and any started intents. A local server serves a 30 s silent
 * clip and records the Referer and User-Agent of every request. The same clip is written to the
 * app's files dir for local playback. The ad screen is skipped by stamping "last_ad_time" with the
 * current time before launch, unless a test turns that off.
 */
package com.dornenex.xmplayer.presentation.player

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.TestServer
import com.dornenex.xmplayer.database.MoviesRep
import com.dornenex.xmplayer.di.AppModule
import com.dornenex.xmplayer.model.Header
import com.dornenex.xmplayer.model.MediaFile
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.presentation.home.activiteis.HomeActivity
import com.dornenex.xmplayer.presentation.player.activities.PlayerActivity
import com.dornenex.xmplayer.presentation.player.dialog.DialogQualityVideo
import com.dornenex.xmplayer.presentation.player.fragment.ads.AdsBoforeFragment
import com.dornenex.xmplayer.presentation.player.fragment.player.PlayerVideoMobileFragment
import com.dornenex.xmplayer.presentation.player.fragment.player.viewModel.ViewModelPlayer
import com.dornenex.xmplayer.silentClip
import com.dornenex.xmplayer.waitFor
import com.google.gson.Gson
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same database the app's module provides, so rows the activity writes are visible to
     * `rep` here.
     */
    private val db = AppModule.provideDatabase(app)
    private val rep = MoviesRep(AppModule.provideMoviesLocalDownload(db), AppModule.provideVideoLocal(db))
    /**
     * Thirty seconds of silence, which matches the "30000" duration given to `media` below.
     */
    private val clip = silentClip(30)
    // The server's threads add to it while the test reads it.
    private val requests = java.util.concurrent.CopyOnWriteArrayList<Pair<String, Map<String, String?>>>()
    /**
     * Both paths get a handler that logs the request first. The clip path then serves the whole
     * clip, while the playlist path answers 404, so a live link's request can be checked without
     * it ever playing.
     */
    private val server = TestServer(listOf("/clip.mp4", "/live.m3u8").associateWith { path ->
        { exchange: com.sun.net.httpserver.HttpExchange ->
            requests += path to mapOf("Referer" to exchange.requestHeaders.getFirst("Referer"), "User-Agent" to exchange.requestHeaders.getFirst("User-Agent"))
            if (path.endsWith("m3u8")) TestServer.status(404)(exchange) else TestServer.bytes(clip)(exchange)
        }
    })
    /**
     * Runs when each test's instance is built, so the local file exists before any activity opens
     * it.
     */
    private val file = File(app.filesDir, "clip.mp4").apply { writeBytes(clip) }
    /**
     * Points at the file just written, with a duration of "30000" ms; `copyTo` below shows the
     * order of the fields.
     */
    private val media = MediaFile("1", "clip", "clip.mp4", "0", "30000", file.path, "0")

    /**
     * Every test instance starts its own server, so each one is closed after its test.
     */
    @After
    fun stop() = server.close()

    /**
     * A fresh ad time makes the activity treat an ad as just shown, so it goes straight to the
     * player. commit() writes synchronously, so the value is stored before the activity is
     * created.
     */
    private fun noAdYet() =
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("last_ad_time", System.currentTimeMillis()).commit()

    /**
     * The value is turned into JSON and passed as a string extra under `extra`. setup() runs the
     * activity through create, start, resume and visible before returning.
     */
    private fun open(extra: String, value: Any, skipAd: Boolean = true): ActivityController<PlayerActivity> {
        if (skipAd) noAdYet()
        val intent = Intent(app, PlayerActivity::class.java).putExtra(extra, Gson().toJson(value))
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
    }

    /**
     * Gives the ViewModel held in the activity's store, creating it on the first call, so later
     * calls see the same player.
     */
    private val PlayerActivity.vm get() = ViewModelProvider(this)[ViewModelPlayer::class.java]

    /** The player once it has read the media (silence plays out fast here, so it may have ended). */
    private fun PlayerActivity.ready(): Player =
        vm.player.also { p -> waitFor { p.playbackState == Player.STATE_READY || p.playbackState == Player.STATE_ENDED } }

    /** The player playing from the start; silence plays out fast here, so it loops. */
    private fun PlayerActivity.playing(): Player = ready().also { p ->
        p.repeatMode = Player.REPEAT_MODE_ONE
        // Restarts from 0 because ready() may return an ended player; with repeat-one the silence
        // keeps looping, so isPlaying turns true and stays true.
        p.seekTo(0)
        waitFor { p.isPlaying }
    }

    private fun PlayerActivity.click(id: Int) {
        // After the click, the main looper is idled so that work the click posted has run before
        // the caller asserts.
        findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun PlayerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Runs the query on the IO dispatcher and blocks until it returns the saved videos.
     */
    private fun watched() = runBlocking(Dispatchers.IO) { rep.getVideoNoFlow() }

    /**
     * Synthesises a drag that starts at (100, 300), moves three steps of (dx, dy) 20 ms apart, and
     * lifts at 100 ms at the total offset. For example, dx = 60 ends at x = 280, which is 180 px
     * to the right.
     */
    private fun swipe(view: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 300f, 0))
        for (step in 1..3) view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 100f + dx * step, 300f + dy * step, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f + dx * 3, 300f + dy * 3, 0))
    }

    @Test
    fun aLocalFilePlaysAndItsProgressIsSaved() {
        val controller = open("media", media)
        val activity = controller.get()
        val player = activity.ready()
        assertEquals("clip.mp4", activity.text(R.id.player_video_title))
        // The activity records the local file in the history once it starts playing, so exactly
        // one row with that path is expected.
        waitFor { watched().singleOrNull()?.link == file.path }

        player.pause()
        player.seekTo(7000)
        // Pausing and stopping the activity saves the position, so the row holds the 7000 ms seek
        // and the clip's 30000 ms duration.
        controller.pause().stop()
        waitFor { watched().single().let { it.progress == 7000L && it.duration == 30000L } }
    }

    @Test
    fun aFileThatCannotPlayShowsTheErrorView() {
        // Same media, but with a path to a file that was never written, so the player cannot open
        // it.
        val gone = media.copyTo(File(app.filesDir, "gone.mp4"))
        val activity = open("media", gone).get()
        waitFor { activity.findViewById<View>(R.id.error_video).visibility == View.VISIBLE }
        // While the error view is shown, both the play/pause controls and the loading spinner are
        // hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.player_pause_play_holder_holder).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pr_loading).visibility)
    }

    /**
     * Keeps every field but swaps in the name and path of `file`.
     */
    private fun MediaFile.copyTo(file: File) = MediaFile(id, title, file.name, size, duration, file.path, dateAdded)

    @Test
    fun aWatchedVideoGoesOnWhereItStopped() {
        // A history entry with 12000 ms of progress. The check uses >= because playback may
        // already have moved past that point.
        val player = open("video", Video(id = 3, mediaFile = media, link = file.path, progress = 12000)).get().ready()
        assertTrue(player.currentPosition >= 12000)
    }

    @Test
    fun streamsPlayWithTheirRefererAndUserAgent() {
        open("movie", Movie(nameMovies = "clip", link = server.url("/clip.mp4"), header = Header("http://127.0.0.1/page"))).get().ready()
        val headers = requests.first { it.first == "/clip.mp4" }.second
        // The server receives the Referer Base64-encoded without line wraps; decoding it gives
        // back the referer from the movie's header.
        assertEquals("http://127.0.0.1/page", String(Base64.decode(headers["Referer"], Base64.NO_WRAP)))
        assertTrue(headers["User-Agent"]!!.isNotEmpty())

        // A playlist link is requested from the server even though it answers 404.
        open("movie", Movie(link = server.url("/live.m3u8"), header = Header("r")))
        waitFor { requests.any { it.first == "/live.m3u8" } }

        // A link that is neither an mp4 nor a playlist makes the activity throw while it is being
        // set up.
        assertThrows(IllegalArgumentException::class.java) { open("movie", Movie(link = server.url("/page.html"))) }
    }

    @Test
    fun anAdScreenComesFirstAtMostOnceInFiveMinutes() {
        // `skipAd = false` leaves the stored ad time untouched, so the ad fragment fills the
        // container first.
        val first = open("media", media, skipAd = false).get()
        val ads = first.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(ads is AdsBoforeFragment)
        assertEquals(View.GONE, first.findViewById<View>(R.id.btn_skip).visibility)
        // Moves the paused main-looper clock ahead 5 s before skip is clicked; the button starts
        // out hidden.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        first.click(R.id.btn_skip)
        waitFor { first.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PlayerVideoMobileFragment }

        // A second launch within the same few seconds skips the ad and shows the player at once.
        val second = open("media", media, skipAd = false).get()
        assertTrue(second.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PlayerVideoMobileFragment)
    }

    @Test
    fun controlsPlaySeekResizeSpeedLockAndRotate() {
        val controller = open("media", media)
        val activity = controller.get()
        val player = activity.playing()
        // Waits for the single history row so that the later check can show the turn adds no
        // second one.
        waitFor { watched().size == 1 }
        // The turn that the player asks for: the activity handles it and playback goes on.
        controller.configurationChange(Configuration(activity.resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
            // Swaps width and height: `also` stores the old width in screenHeightDp before
            // screenWidthDp takes the old height. For example, 400×800 becomes 800×400.
            screenWidthDp = activity.resources.configuration.screenHeightDp.also { screenHeightDp = screenWidthDp }
        })
        // The controller still holds the same activity object, so the change was handled in place
        // rather than by recreating the activity.
        assertTrue(controller.get() === activity && player.isPlaying)
        assertEquals(1, watched().size)
        activity.click(R.id.player_pause_play)
        assertFalse(player.playWhenReady)
        activity.click(R.id.player_pause_play)
        assertTrue(player.playWhenReady)

        // The seeks are made while paused so the position stays put between clicks. Positions are
        // floored to whole seconds: 15000 + 10000 = 25000 after fast-forward, and 25000 − 2 ×
        // 10000 = 5000 after two rewinds.
        player.pause()
        player.seekTo(15000)
        activity.click(R.id.player_ffwd)
        assertEquals(25000, player.currentPosition / 1000 * 1000)
        activity.click(R.id.player_rew)
        activity.click(R.id.player_rew)
        assertEquals(5000, player.currentPosition / 1000 * 1000)

        // Four clicks go through three modes and wrap back to the first one.
        val modes = (1..4).map { activity.click(R.id.player_resize_btt); activity.text(R.id.tv_resize) }
        assertEquals(listOf("MODE FIT", "FIXED WIDTH", "MODE ZOOM", "MODE FIT"), modes)

        // Each click moves to the next speed, and after 2.0 it wraps to 0.5.
        val speeds = (1..4).map { activity.click(R.id.player_speed_btt); player.playbackParameters.speed }
        assertEquals(listOf(1.0f, 1.5f, 2.0f, 0.5f), speeds)

        // Locking sets the ViewModel flag and shows the `locked` overlay; a click on that overlay
        // unlocks and hides it again.
        activity.click(R.id.player_lock)
        assertTrue(activity.vm.isLocked)
        waitFor { activity.findViewById<View>(R.id.locked).visibility == View.VISIBLE }
        activity.click(R.id.locked)
        assertFalse(activity.vm.isLocked)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.locked).visibility)

        // The activity has requested landscape; the rotate button switches the request to
        // portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        activity.click(R.id.player_rotate_btn)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }

    @Test
    fun swipesSeekAndSetVolumeAndBrightness() {
        val activity = open("media", media).get()
        val player = activity.ready()
        player.pause()
        player.seekTo(15000)
        // A 180 px swipe to the right on the progress area seeks forward from the paused 15 s.
        swipe(activity.findViewById(R.id.progress_video), 60f, 0f)
        assertTrue(player.currentPosition > 15000)

        val audio = app.getSystemService(AudioManager::class.java)
        // Volume is set to a known level first; an upward swipe (negative dy) on the sound area
        // must raise it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        swipe(activity.findViewById(R.id.ll_son), 0f, -60f)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume)

        // The first swipe starts from the system brightness, not from the window's "unset".
        swipe(activity.findViewById(R.id.ll_bright), 0f, 60f)
        // A 180 px downward swipe lowers the window brightness into this range.
        val brightness = activity.window.attributes.screenBrightness
        assertTrue(brightness > 0.3f && brightness < 0.5f)
    }

    @Test
    fun theTracksDialogPausesWhileOpenAndPlaybackGoesOnAfter() {
        val controller = open("media", media)
        val activity = controller.get()
        val player = activity.playing()
        // Opening the tracks dialog (tag "quality") pauses playback, and its apply button resumes
        // it.
        activity.click(R.id.player_tracks_btt)
        val dialog = activity.supportFragmentManager.findFragmentByTag("quality") as DialogQualityVideo
        assertFalse(player.playWhenReady)
        dialog.requireView().findViewById<View>(R.id.apply_btn).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(player.playWhenReady)

        // Open when the screen is rebuilt, the dialog closes.
        activity.click(R.id.player_tracks_btt)
        // The dialog is open when the activity is rebuilt.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("quality"))
    }

    @Test
    fun castingGoesToTheOutsideAppOrItsStorePage() {
        val movie = Movie(nameMovies = "clip", link = server.url("/clip.mp4"), header = Header("http://127.0.0.1/page"))
        val activity = open("movie", movie).get()
        // This button starts the external casting app. Its intent carries the link as data and as
        // the "poster" extra, and the referer in a headers bundle.
        activity.click(R.id.player_subtitle_offset_btt)
        val cast = shadowOf(activity).nextStartedActivity
        assertEquals("com.instantbits.cast.webvideo", cast.`package`)
        assertEquals(Uri.parse(movie.link), cast.data)
        assertEquals(movie.link, cast.getStringExtra("poster"))
        assertEquals(movie.header.referer, cast.getBundleExtra("android.media.intent.extra.HTTP_HEADERS")?.getString("Referer"))

        // With activity checking on, Robolectric throws if no activity resolves an intent, so the
        // casting intent now fails. The activity then opens the store page, which is registered
        // here as resolvable.
        shadowOf(app).checkActivities(true)
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.instantbits.cast.webvideo"))
        shadowOf(app.packageManager).addResolveInfoForIntent(market, android.content.pm.ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        activity.click(R.id.player_subtitle_offset_btt)
        assertEquals(market.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun theDownloadButtonSendsAnMp4ToTheDownloads() {
        // An mp4 link is passed back to HomeActivity as movie JSON to be downloaded, and the
        // player finishes.
        val movie = Movie(nameMovies = "clip", link = server.url("/clip.mp4"))
        val activity = open("movie", movie).get()
        activity.click(R.id.download_btn)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component?.className)
        assertEquals(movie.link, Gson().fromJson(started.getStringExtra("movie"), Movie::class.java).link)
        assertTrue(activity.isFinishing)

        // For a playlist link the download button neither hands the link on nor closes the player.
        val live = open("movie", Movie(link = server.url("/live.m3u8"))).get()
        live.click(R.id.download_btn)
        assertFalse(live.isFinishing)
    }
}
