/*
 * Opens the web page player with a link and checks that its WebView loads that link with
 * JavaScript on, that the screen is held in landscape, and that Back finishes the activity at
 * once. Robolectric's WebView loads nothing over the network; its shadow only records the last URL
 * given to it.
 */
package com.dornenex.xmplayer.View

import android.content.Intent
import android.content.pm.ActivityInfo
import android.webkit.WebView
import com.dornenex.xmplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class IframePlayerTest {
    @Test
    fun thePageFillsTheScreenAndBackLeaves() {
        val intent = Intent(RuntimeEnvironment.getApplication(), Video_player_iframe::class.java)
            .putExtra("url_html", "http://127.0.0.1/embed/1")
        // setup() runs the lifecycle, so loading and orientation are set by the time it returns.
        val activity = Robolectric.buildActivity(Video_player_iframe::class.java, intent).setup().get()
        // Runs posted work so any load posted from the lifecycle has happened.
        ShadowLooper.idleMainLooper()
        assertEquals("http://127.0.0.1/embed/1", shadowOf(activity.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertTrue(activity.findViewById<WebView>(R.id.web).settings.javaScriptEnabled)

        // The ad stand-in has no ad, so Back leaves at once.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
