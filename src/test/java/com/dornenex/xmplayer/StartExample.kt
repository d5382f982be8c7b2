/*
 * Prints what the launcher screen shows and then what the screen it opens shows, as a runnable
 * example rather than a check. start() resolves the launch intent from the package manager, builds
 * that activity, moves the main looper on 3 s so the splash's delayed start runs, then builds
 * whichever activity was started with that same intent. print walks the view tree depth first from
 * the window's decor view and joins the visible, non-blank texts.
 */
package com.dornenex.xmplayer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start example: launches the launcher activity, lets the splash's 3 s pass and
 * prints the screen then shown. Run it with `mvn -q test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is looked up at run time, so the example follows whichever activity the
        // manifest marks as the launcher.
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        print(splash)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Throws if the splash started nothing within the 3 s.
        val next: Intent = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        print(screen)
    }

    private fun print(activity: Activity) {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            // A hidden view cuts off its whole subtree.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        println("${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
    }
}
