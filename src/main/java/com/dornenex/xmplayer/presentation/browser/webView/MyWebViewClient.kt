package com.dornenex.xmplayer.presentation.browser.webView

import android.app.Application
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dornenex.xmplayer.R
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject

/**
 * Blocks requests to hosts listed in two raw ad-list resources, logs URLs that look like media
 * streams or files, and hands each request it lets through on to [onMedia].
 */
class MyWebViewClient @Inject constructor(private val app: Application) : WebViewClient() {

    /** Hears of each URL the page requests that is not blocked, once; the listener picks the media. */
    var onMedia: ((String) -> Unit)? = null

    /**
     * Plain substring checks, so a query string or path segment containing ".mp4" also counts as
     * media.
     */
    private fun processURL(uri: String) {
        if (uri.contains(".m3u8") || uri.contains(".mp4") || uri.contains(".mkv")) {
            Log.e("TAG", "processURL: media $uri")
        }
    }

    override fun onLoadResource(view: WebView?, url: String) {
        processURL(url)
    }

    /**
     * Returns the whole list with each line followed by "\n". On an IOException it returns
     * whatever was read before the failure.
     */
    fun readAdServer1(): StringBuilder {
        val sb = StringBuilder()
        val inputStream: InputStream = app.resources.openRawResource(R.raw.adblockserverlist)
        val br = BufferedReader(InputStreamReader(inputStream))
        try {
            var s: String? = ""
            while (br.readLine().also { s = it } != null) {
                sb.append(s) // add each line to the stringbuilder
                sb.append("\n") // add a new line character at the end of each line
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        br.close()
        return sb
    }

    fun readAdServer2(): StringBuilder {
        val sb = StringBuilder()
        val inputStream: InputStream = app.resources.openRawResource(R.raw.adblockserverlistnew)
        val br = BufferedReader(InputStreamReader(inputStream))
        try {
            var s: String? = ""
            while (br.readLine().also { s = it } != null) {
                sb.append(s) // add each line to the stringbuilder
                sb.append("\n") // add a new line character at the end of each line
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        br.close()
        return sb
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest,
    ): WebResourceResponse? {

        // Hosts found in either ad list get an empty response instead of the real content
        val inputStream = ByteArrayInputStream("".toByteArray())
        // Both lists are read from resources again on every request. The WebView calls this off
        // the main thread.
        val adServet1 = readAdServer1().toString()
        val adServet2 = readAdServer2().toString()

        // The first list marks hosts as ":::::host", one a line, so the match takes the line's end
        // too and a host that only begins a listed one goes through.
        if(adServet1.contains(":::::${request.url.host}\n")){
            Log.e("TAG", "shouldInterceptRequest: is ads ${request.url.host}", )
            // An empty text/plain response stops the real request from going out.
            return WebResourceResponse("text/plain", "utf-8", inputStream)
        }
        else if(adServet2.contains("||${request.url.host}^")){
            Log.e("TAG", "shouldInterceptRequest2: is ads ${request.url.host}", )
            return WebResourceResponse("text/plain", "utf-8", inputStream)
        }else {
            val uri = request.url.toString()
            processURL(uri)
            onMedia?.invoke(uri)
        }
        // Requests that are not blocked go through the default handling after their URL is checked
        // for media.
        return super.shouldInterceptRequest(view, request)
    }


    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest
    ): Boolean {
        val uri = request.url.toString()
        val adServet1 = readAdServer1().toString()
        val adServet2 = readAdServer2().toString()
        if (!uri.contains("intent://") && !adServet2.contains("||${request.url.host}^") && !adServet1.contains(":::::${request.url.host}\n")) {
            Log.e("TAG", "shouldOverrideUrlLoading: $uri")
            view?.loadUrl(request.url.toString())
        }
        // Always true, so the WebView never navigates on its own; only the loadUrl call above
        // moves it.
        return true
    }
}
