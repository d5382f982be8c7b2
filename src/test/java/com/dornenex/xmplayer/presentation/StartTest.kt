package com.dornenex.xmplayer.presentation

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.presentation.home.activiteis.HomeActivity
import com.dornenex.xmplayer.presentation.splashScreen.SplashScreenActivity
import com.dornenex.xmplayer.presentation.splashScreen.SplashScreneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashOpensHomeAfterItsDelayAndFinishes() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals("XM Player", splash.findViewById<TextView>(R.id.tv_logo).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theVersion201SplashShowsItsVersionThenOpensHome() {
        val splash = Robolectric.buildActivity(SplashScreneActivity::class.java).setup().get()
        assertEquals(" version 2.0.1", splash.findViewById<TextView>(R.id.textView3).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeShowsItsContainerAndTheBarWithItsTabs() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val labels = listOf(R.id.ic_home, R.id.ic_explore, R.id.ic_download, R.id.ic_more).map {
            home.findViewById<View>(it).findViewById<TextView>(R.id.tv_text_cas_2).text.toString()
        }
        assertEquals(listOf("Home", "Folders", "Download", "Recent"), labels)
    }
}
