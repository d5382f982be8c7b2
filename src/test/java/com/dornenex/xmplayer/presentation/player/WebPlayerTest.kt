/*
 * Tests PlayerActivity in web mode, where the "isWeb", "url", "ref" and "name" extras make it load
 * a page in a WebView with the given referer. Tests reach the WebView's chrome and view clients
 * through Robolectric's shadow and call their callbacks directly with hand-built requests. They
 * then check what was loaded, answered empty, cancelled or offered. When a media request is seen,
 * a bottom sheet lists the links; picking one swaps in the player fragment with a movie carrying
 * the page's referer.
 */
package com.dornenex.xmplayer.presentation.player

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.TestServer
import com.dornenex.xmplayer.presentation.browser.BottomDialogLinks
import com.dornenex.xmplayer.presentation.player.activities.PlayerActivity
import com.dornenex.xmplayer.presentation.player.fragment.player.PlayerVideoMobileFragment
import com.dornenex.xmplayer.presentation.player.fragment.player.viewModel.ViewModelPlayer
import com.dornenex.xmplayer.row
import com.dornenex.xmplayer.silentClip
import com.dornenex.xmplayer.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Serves a 5 s silent clip; no other path has a handler.
     */
    private val server = TestServer(mapOf("/clip.mp4" to TestServer.bytes(silentClip(5))))

    @After
    fun stop() = server.close()

    /**
     * A minimal GET request for a sub-resource with no headers, which is enough for the client's
     * URL checks.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun page(): ActivityController<PlayerActivity> {
        // The current time as the last ad time, so the activity skips the ad screen.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("last_ad_time", System.currentTimeMillis()).commit()
        val intent = Intent(app, PlayerActivity::class.java).putExtra("isWeb", true)
            .putExtra("url", server.url("/page.html")).putExtra("ref", "http://127.0.0.1/ref").putExtra("name", "Film")
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
    }

    private fun openPage(): PlayerActivity = page().get()

    @Test
    fun anotherAppOpensThePageWithItsReferer() {
        // The activity is exported, so other apps can start it with these extras.
        assertTrue(app.packageManager.getActivityInfo(ComponentName(app, PlayerActivity::class.java), 0).exported)
        val web = shadowOf(openPage().findViewById<WebView>(R.id.webView))
        assertEquals(server.url("/page.html"), web.lastLoadedUrl)
        // The "ref" extra goes out as the Referer header of the page load.
        assertEquals("http://127.0.0.1/ref", web.lastAdditionalHttpHeaders["Referer"])
    }

    @Test
    fun pageDialogsAreCancelledUnseen() {
        val view = openPage().findViewById<WebView>(R.id.webView)
        val chrome = shadowOf(view).webChromeClient
        // A receiver that does nothing; only the cancelled flag on each result is checked.
        val receiver = object : JsResult.ResultReceiver { override fun onJsResultComplete(result: JsResult) {} }
        val alert = JsResult(receiver)
        val confirm = JsResult(receiver)
        val prompt = JsPromptResult(receiver)
        // Each handler returns true to claim the dialog and cancels its result, so the page gets
        // no answer and the user sees nothing.
        assertTrue(chrome.onJsAlert(view, "u", "m", alert))
        assertTrue(chrome.onJsConfirm(view, "u", "m", confirm))
        assertTrue(chrome.onJsPrompt(view, "u", "m", "d", prompt))
        assertTrue(listOf(alert, confirm, prompt).all { shadowOf(it).wasCancelled() })
    }

    @Test
    fun adHostsAreAnsweredEmptyAndOthersGoThrough() {
        val view = openPage().findViewById<WebView>(R.id.webView)
        val client = shadowOf(view).webViewClient
        for (ad in listOf("http://ads.example.com/banner.js", "https://pagead.example.com/x")) {
            // These two requests get a non-null response with an empty body.
            val answer = client.shouldInterceptRequest(view, request(ad))!!
            assertEquals(0, answer.data.readBytes().size)
        }
        // null lets the WebView fetch the request as usual.
        assertNull(client.shouldInterceptRequest(view, request(server.url("/script.js"))))
    }

    @Test
    fun mediaLinksAreOfferedAndThePickedOnePlays() {
        val activity = openPage()
        val view = activity.findViewById<WebView>(R.id.webView)
        val client = shadowOf(view).webViewClient
        // The WebView tells of each request twice: as it loads it and before it goes out.
        for (link in listOf(server.url("/live.m3u8"), server.url("/clip.mp4"))) {
            client.onLoadResource(view, link)
            client.shouldInterceptRequest(view, request(link))
        }
        // Runs the posted work that shows the links sheet.
        ShadowLooper.idleMainLooper()

        // Although each link was reported twice, only one sheet exists.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BottomDialogLinks>().single()
        val links = dialog.requireView().findViewById<RecyclerView>(R.id.rv_links)
        // Two rows, one per distinct link. Row 1 is the second link reported, the clip.
        waitFor { links.adapter?.itemCount == 2 }
        links.row(1).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PlayerVideoMobileFragment }
        // The picked link becomes the ViewModel's movie, keeping the referer from the intent.
        val movie = ViewModelProvider(activity)[ViewModelPlayer::class.java].movie!!
        assertEquals(server.url("/clip.mp4"), movie.link)
        assertEquals("http://127.0.0.1/ref", movie.header.referer)
        // The sheet is dismissed once a link is picked.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun theLinksSheetClosesWhenTheScreenIsRebuilt() {
        val controller = page()
        val view = controller.get().findViewById<WebView>(R.id.webView)
        // One intercepted media request is enough to open the sheet.
        shadowOf(view).webViewClient.shouldInterceptRequest(view, request(server.url("/clip.mp4")))
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is BottomDialogLinks })

        // The rebuilt activity does not bring the sheet back.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is BottomDialogLinks })
    }
}
