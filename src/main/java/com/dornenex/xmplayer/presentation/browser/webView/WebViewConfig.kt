/*
 * Groups WebView setting flags, each defaulting to true, into one immutable value.
 */
package com.dornenex.xmplayer.presentation.browser.webView

data class WebViewConfig(
    val javaScriptEnabled: Boolean = true,
    val loadWithOverviewMode: Boolean = true,
    val useWideViewPort: Boolean = true,
    val allowContentAccess: Boolean = true,
    val domStorageEnabled: Boolean = true
)
