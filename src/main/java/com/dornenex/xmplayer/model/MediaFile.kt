package com.dornenex.xmplayer.model

/**
 * One video of the device, as MediaStore gives it (every value is MediaStore's text). The
 * defaults keep Gson-read copies non-null.
 */
data class MediaFile(
    val id: String? = null,
    val title: String = "",
    val displayName: String = "",
    val size: String = "",
    val duration: String = "",
    val path: String = "",
    val dateAdded: String = ""
)
