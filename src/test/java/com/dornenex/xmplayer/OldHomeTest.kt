/*
 * Drives the older drawer home, MainActivity, and its screens under Robolectric, plus the splash
 * that leads to it. Each test builds the home through home(), which first fills the test media
 * store with three videos and grants or denies storage permission; both must be in place before
 * setup() runs, because the activity reads them during its lifecycle. Helpers read the fragment in
 * the container and the toolbar title, send a whole Back press, and wait for a list to reach a row
 * count, since folders and videos load asynchronously. The tests check screen switching and
 * titles, the intents started for playback, each permission answer and the DownloadManager
 * requests made from the stream screen.
 */
package com.dornenex.xmplayer

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.xmplayer.Fragment.AllVideoFragment
import com.dornenex.xmplayer.Fragment.HomeFragment
import com.dornenex.xmplayer.Fragment.PrivacePoliceFragment
import com.dornenex.xmplayer.Fragment.StreamFragment
import com.dornenex.xmplayer.Fragment.VideoFragment
import com.dornenex.xmplayer.Model.Folder
import com.dornenex.xmplayer.Model.MediaFile
import com.dornenex.xmplayer.Tv.MainTvActivity
import com.dornenex.xmplayer.View.SplashScreneActivity
import com.dornenex.xmplayer.View.VideoPlayerActivity
import com.dornenex.xmplayer.View.Video_player_iframe
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The older drawer home (MainActivity) with its fragments, and the v1.2.5 splash. */
@RunWith(RobolectricTestRunner::class)
class OldHomeTest {
    /**
     * Shared by every test to reach the shadows of permissions, the package manager and started
     * activities.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The one permission the home asks for; home() grants or denies it before the activity starts.
     */
    private val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE

    private fun home(granted: Boolean = true): MainActivity {
        // Two videos in Movies and one in Camera give two folders; withVideos gives row i a
        // duration of 60000 * (i + 1) ms, so b.mp4 gets 120000 ms, which the folder test expects
        // as "02:00".
        TestMediaStore.withVideos("/sdcard/Movies/a.mp4", "/sdcard/Movies/b.mp4", "/sdcard/Camera/c.mp4")
        if (granted) shadowOf(app).grantPermissions(storage) else shadowOf(app).denyPermissions(storage)
        // setup() runs create through resume, so the permission request or the first folder load
        // happens inside this call.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * The current screen is whatever fragment sits in the container; null before any is added.
     */
    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * The toolbar's title view, which each screen sets as it is shown.
     */
    private fun MainActivity.title() = findViewById<TextView>(R.id.titeltool).text.toString()

    /**
     * Sends a whole press, down then up, as a device key would, then runs the main looper so that
     * any fragment change the key posts is applied before the caller checks.
     */
    private fun MainActivity.back() {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list in the shown fragment, once it holds [count] rows. */
    private fun MainActivity.rows(id: Int, count: Int): RecyclerView {
        // Throws if no fragment is shown or its view is not yet created.
        val list = shown()!!.requireView().findViewById<RecyclerView>(id)
        // Rows arrive after an asynchronous load, so the count is polled; waitFor fails the test
        // after its timeout if it never matches.
        waitFor { list.adapter!!.itemCount == count }
        return list
    }

    @Test
    fun theSplashShowsItsVersionAndOpensTheHomeForTheDevice() {
        val splash = Robolectric.buildActivity(SplashScreneActivity::class.java).setup().get()
        // The text, with its leading space, is compared exactly as the splash sets it.
        assertEquals(" version 1.2.5", splash.findViewById<TextView>(R.id.textView3).text.toString())
        // Moves the looper's clock 3 s so that the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // With the leanback feature the device counts as a TV, so the same splash picks the TV
        // home instead.
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        val tv = Robolectric.buildActivity(SplashScreneActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainTvActivity::class.java.name, shadowOf(tv).nextStartedActivity.component?.className)

        // Left before its time, the splash opens nothing.
        val left = Robolectric.buildActivity(SplashScreneActivity::class.java).setup()
        // The splash is destroyed before its 3 s are up.
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Nothing started shows that the delayed start did not run once the splash was gone.
        assertNull(shadowOf(left.get()).nextStartedActivity)
    }

    @Test
    fun theDrawerSwitchesScreensAndTitlesAndBackGoesHomeFirst() {
        val home = home()
        assertTrue(home.shown() is HomeFragment)
        assertEquals("Folders", home.title())

        // This view opens the drawer.
        home.findViewById<View>(R.id.imageView7).performClick()
        val drawer = home.findViewById<DrawerLayout>(R.id.draw)
        // Nothing draws here, so the drawer's slide is moved on by hand.
        waitFor { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START) }

        val menu = home.findViewById<NavigationView>(R.id.navigationbar).menu
        // performIdentifierAction calls the navigation listener as a tap would; the idle applies
        // the fragment transaction the listener commits.
        fun pick(id: Int) {
            menu.performIdentifierAction(id, 0)
            shadowOf(Looper.getMainLooper()).idle()
        }
        pick(R.id.privacy_policy)
        assertTrue(home.shown() is PrivacePoliceFragment)
        assertEquals("Privacy Policy", home.title())
        // Picking an item also closes the drawer, which again needs its slide moved on by hand.
        waitFor { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        pick(R.id.stream)
        assertTrue(home.shown() is StreamFragment)
        assertEquals("Networking Stream", home.title())
        pick(R.id.allVideo)
        assertTrue(home.shown() is AllVideoFragment)
        // The list's folder, "all", names the screen once it loads.
        waitFor { home.title() == "all" }
        // A screen that is gone observes the lists no more.
        val lists = ViewModelProvider(home)[ViewModel_Folder::class.java]
        assertFalse(lists.foldersM.hasObservers())

        // Back on a screen other than the folders goes to the folders; on the folders it leaves.
        home.back()
        assertTrue(home.shown() is HomeFragment)
        // Leaving all videos removes its observer of folder as well.
        assertFalse(lists.folder.hasObservers())
        assertTrue(!home.isFinishing)
        // A second Back on the folders screen finishes the activity.
        home.back()
        assertTrue(home.isFinishing)
    }

    @Test
    fun theFoldersListTheDevicesFoldersAndOpenTheirVideos() {
        val home = home()
        // Two rows, one per folder; their order is not relied on, so Movies is found by name.
        val folders = home.rows(R.id.re, 2)
        val names = (0..1).map { folders.row(it).findViewById<TextView>(R.id.nameFOLDER).text.toString() }
        val movies = names.indexOf("Movies")
        assertEquals(setOf("Movies", "Camera"), names.toSet())
        // Movies holds a.mp4 and b.mp4.
        assertEquals("2 videos", folders.row(movies).findViewById<TextView>(R.id.num_video).text.toString())

        folders.row(movies).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.shown() is VideoFragment)
        assertEquals("Movies", home.title())
        // The folder screen lists its two videos, with b second.
        val videos = home.rows(R.id.video_, 2)
        assertEquals("b", videos.row(1).findViewById<TextView>(R.id.name).text.toString())
        // b.mp4's 120000 ms shows as two minutes.
        assertEquals("02:00", videos.row(1).findViewById<TextView>(R.id.durée).text.toString())

        // A tap starts the player with the file's name, the file itself and its whole folder, so
        // the player can step through the folder.
        videos.row(1).performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        assertEquals("b.mp4", player.getStringExtra("video_name"))
        assertEquals("/sdcard/Movies/b.mp4", player.getParcelableExtra<MediaFile>("media")!!.path)
        assertEquals(2, player.getParcelableExtra<Folder>("folder")!!.mediaFiles.size)

        home.back()
        // This view on the folders screen leads to the stream screen.
        home.findViewById<View>(R.id.click).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.shown() is StreamFragment)
    }

    @Test
    fun allVideosListEveryVideoAndPlayOnTap() {
        val home = home()
        // Picked without opening the drawer, as the menu action works either way.
        home.findViewById<NavigationView>(R.id.navigationbar).menu.performIdentifierAction(R.id.allVideo, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // All three videos from both folders.
        val videos = home.rows(R.id.video_, 3)
        assertEquals("all", home.title())
        videos.row(2).performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals("c.mp4", player.getStringExtra("video_name"))
        // The folder handed to the player holds every video, not only c's own folder.
        assertEquals(3, player.getParcelableExtra<Folder>("folder")!!.mediaFiles.size)
    }

    @Test
    fun withoutThePermissionTheFoldersAskAndEachAnswerIsHandled() {
        val home = home(granted = false)
        // The denied permission makes the home ask during setup.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(MainActivity.STORAGE_PEREMATION, request.requestCode)
        assertEquals(listOf(storage), request.requestedPermissions.toList())

        // Granted: a toast, and the folders load.
        shadowOf(app).grantPermissions(storage)
        // The request code is passed as 1 directly; the activity branches on the result in the
        // array.
        home.onRequestPermissionsResult(1, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("prametion is good", ShadowToast.getTextOfLatestToast())
        home.rows(R.id.re, 2)

        // Denied with a rationale to show: asked again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage, true)
        home.onRequestPermissionsResult(1, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_DENIED))
        // Compared by identity: a new request object means a second request was made.
        assertTrue(shadowOf(home).lastRequestedPermission !== request)
        assertEquals(listOf(storage), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())

        // Denied for good: the dialog's button opens the app's settings.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(storage, false)
        home.onRequestPermissionsResult(1, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Started activities are drained in order until the settings one; first() throws if the
        // sequence ends without it.
        val settings = generateSequence { shadowOf(home).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        // The settings screen opens on this app's own details page.
        assertEquals("package:" + app.packageName, settings.intent.dataString)
        assertEquals(MainActivity.REQUEST_PRMETION_Stng, settings.requestCode)
    }

    @Test
    fun streamPlaysOrDownloadsTheLink() {
        val home = home()
        home.findViewById<NavigationView>(R.id.navigationbar).menu.performIdentifierAction(R.id.stream, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val url = home.findViewById<EditText>(R.id.url)

        // A link ending in a video file name goes to the player with the link as "url".
        url.setText("http://127.0.0.1/film.mp4")
        home.findViewById<View>(R.id.play).performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component?.className)
        assertEquals("http://127.0.0.1/film.mp4", player.getStringExtra("url"))

        // A link without a file extension goes to the web page player as "url_html".
        url.setText("http://127.0.0.1/embed/7")
        home.findViewById<View>(R.id.play).performClick()
        val page = shadowOf(home).nextStartedActivity
        assertEquals(Video_player_iframe::class.java.name, page.component?.className)
        assertEquals("http://127.0.0.1/embed/7", page.getStringExtra("url_html"))

        // Text that is not a link starts nothing.
        url.setText("not a link")
        home.findViewById<View>(R.id.play).performClick()
        assertNull(shadowOf(home).nextStartedActivity)

        // DownloadManager takes only web links: a bare file name downloads nothing.
        url.setText("film.mp4")
        home.findViewById<View>(R.id.download).performClick()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(0, downloads.requestCount)

        url.setText("http://127.0.0.1/film.mp4")
        home.findViewById<View>(R.id.download).performClick()
        // Only the web link made a request; its index is the count minus one.
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertEquals("http://127.0.0.1/film.mp4", request.uri.toString())
        // The title is the link's last path segment.
        assertEquals("film.mp4", request.title.toString())
    }
}
