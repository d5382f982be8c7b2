/*
 * Holds a subtitle track's source and metadata; fixedUrl turns a protocol-relative URL such as
 * //host/a.vtt into an https one.
 */
package com.dornenex.xmplayer.presentation.player.events

data class SubtitleData(
    val name: String,
    val url: String,
    val mimeType: String,
    val headers: Map<String, String>,
    val languageCode: String?,
) {
    val fixedUrl: String
        get() {
            return if (url.startsWith("//")) "https:$url" else url
        }
}
