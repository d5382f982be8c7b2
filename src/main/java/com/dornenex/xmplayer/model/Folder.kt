/*
 * Named group of media files; the list stays mutable for appending.
 */
package com.dornenex.xmplayer.model

data class Folder(
    val name: String = "",
    val mediaFiles: MutableList<MediaFile> = mutableListOf()
)
