/*
 * Text track that adds a nullable MIME type to the common Track properties.
 */
package com.dornenex.xmplayer.commun

data class TextTrack(
    override val id: String?,
    override val label: String?,
    override val language: String?,
    val mimeType: String?
) : Track
