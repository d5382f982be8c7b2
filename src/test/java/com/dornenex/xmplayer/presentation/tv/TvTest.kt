/*
 * Tests the TV path from the leanback launcher onward. The launcher activity named in the manifest
 * is started, the clock is moved 3 s ahead, and that activity must finish and start
 * HomeTvActivity. Filling home's link and referer fields and clicking play starts
 * PlayerTvPActivity with that movie. `next` takes the next intent an activity started from its
 * shadow, checks its class and builds that activity from the same intent, so the extras carry
 * over. The player is then steered with D-pad and back key events.
 */
package com.dornenex.xmplayer.presentation.tv

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.TestServer
import com.dornenex.xmplayer.presentation.player.fragment.player.viewModel.ViewModelPlayer
import com.dornenex.xmplayer.presentation.tv.home.HomeTvActivity
import com.dornenex.xmplayer.presentation.tv.player.PlayerTvPActivity
import com.dornenex.xmplayer.silentClip
import com.dornenex.xmplayer.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TvTest {
    private val app = RuntimeEnvironment.getApplication()
    // Shorter than the player's 50 s buffer, so that it loads whole: the test's audio track takes
    // all it is given at once, and with the buffer full before the end the player stays buffering.
    private val server = TestServer(mapOf("/clip.mp4" to TestServer.bytes(silentClip(40))))

    @After
    fun stop() = server.close()

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // Fails unless the started intent names `type`.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun home(): HomeTvActivity {
        // The activity that the manifest marks for the TV launcher.
        val launch = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
        // Only the class name is known from the intent, so the class is loaded by name to build
        // it.
        val splash = Robolectric.buildActivity(Activity::class.java.classLoader!!.loadClass(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // Advances the paused main-looper clock 3 s, within which the first screen finishes and
        // starts home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)
        return next(splash, HomeTvActivity::class.java)
    }

    private fun HomeTvActivity.play(link: String) {
        findViewById<EditText>(R.id.et_link).setText(link)
        findViewById<EditText>(R.id.et_ref).setText("http://127.0.0.1/tv")
        findViewById<View>(R.id.btn_play).performClick()
    }

    /** A remote key on the focused view. */
    private fun Activity.press(key: Int) {
        // Down then up, as a remote sends them; idling afterwards runs what the key posted.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        ShadowLooper.idleMainLooper()
    }

    /** Focus lands on [id] as the D-pad moves there, and the centre key presses it. */
    private fun Activity.pressOn(id: Int) {
        val controls = findViewById<androidx.media3.ui.PlayerView>(R.id.player_view)
        // The controls are shown and fully visible first, so the view to be focused is on screen.
        controls.showController()
        waitFor { controls.isControllerFullyVisible }
        findViewById<View>(id).requestFocus()
        press(KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun theLauncherLeadsToThePlayerOfALink() {
        val home = home()
        home.play(server.url("/clip.mp4"))
        assertTrue(home.isFinishing)
        val player = next(home, PlayerTvPActivity::class.java)
        val vm = ViewModelProvider(player)[ViewModelPlayer::class.java]
        assertEquals(server.url("/clip.mp4"), vm.movie?.link)
        assertEquals("http://127.0.0.1/tv", vm.movie?.header?.referer)
        // Ended also counts, since the silent clip may already have played out.
        waitFor { vm.player.playbackState == Player.STATE_READY || vm.player.playbackState == Player.STATE_ENDED }
    }

    @Test
    fun anEmptyLinkStartsNothing() {
        val home = home()
        // With an empty link, nothing is started and home stays open.
        home.play("")
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(home.isFinishing)
    }

    @Test
    fun theDpadDrivesThePlayer() {
        val home = home()
        home.play(server.url("/clip.mp4"))
        val activity = next(home, PlayerTvPActivity::class.java)
        val player = ViewModelProvider(activity)[ViewModelPlayer::class.java].player
        waitFor { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }
        // Loops the clip from the start, so isPlaying becomes true and stays true while the keys
        // are tested.
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.seekTo(0)
        waitFor { player.isPlaying }

        activity.pressOn(R.id.player_pause_play)
        assertFalse(player.playWhenReady)

        // The holders only group the buttons: focus moved onto one goes to its button.
        player.seekTo(20_000)
        activity.pressOn(R.id.player_ffwd_holder)
        assertTrue(activity.findViewById<View>(R.id.player_ffwd).isFocused)
        // 20000 + 10000 = 30000 ms, still inside the 40 s clip; the rewind that follows goes back
        // 10000 ms to 20000.
        assertEquals(30_000, player.currentPosition / 1000 * 1000)
        activity.pressOn(R.id.player_rew_holder)
        assertTrue(activity.findViewById<View>(R.id.player_rew).isFocused)
        assertEquals(20_000, player.currentPosition / 1000 * 1000)

        // Pressing resize leaves the player view in fit mode.
        activity.pressOn(R.id.resize)
        assertEquals(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.findViewById<androidx.media3.ui.PlayerView>(R.id.player_view).resizeMode)

        // Back twice within 2 s leaves (the test clock starts near 0: move it past that first).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The first back press only arms the exit; a second press inside the window finishes the
        // activity.
        activity.press(KeyEvent.KEYCODE_BACK)
        assertFalse(activity.isFinishing)
        activity.press(KeyEvent.KEYCODE_BACK)
        assertTrue(activity.isFinishing)
    }
}
