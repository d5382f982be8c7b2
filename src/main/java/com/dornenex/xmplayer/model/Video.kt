package com.dornenex.xmplayer.model

/**
 * updateDate defaults to the moment this instance is built, in epoch milliseconds.
 */
data class Video(
    var id : Int = 0,
    val movie: Movie? = null,
    val mediaFile: MediaFile? = null,
    val isCompleted: Boolean = false,
    var duration: Long = 0,
    var progress: Long = 0,
    val link: String? = null,
    val updateDate : Long = System.currentTimeMillis()
)
