/*
 * A WebChromeClient, created by injection through its empty constructor, that keeps page-opened
 * JavaScript dialogs from reaching the user. Every other callback keeps WebChromeClient's default
 * behavior.
 */
package com.dornenex.xmplayer.presentation.browser.webView

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import javax.inject.Inject

class WebChromeClientCustem @Inject constructor() : WebChromeClient() {
    /**
     * Page alerts, confirms and prompts are cancelled unseen; returning true marks them
     * handled.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        result?.cancel()
        return true
    }

    /**
     * A cancelled confirm reports to the page as if the user declined.
     */
    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        result?.cancel()
        return true
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult?): Boolean {
        // Cancelling a prompt gives the page null as its answer.
        result?.cancel()
        return true
    }
}
