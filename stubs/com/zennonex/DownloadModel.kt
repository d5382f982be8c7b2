/*
 * Replacement for the com.zennonex download library, which no registry here serves: its data
 * types, with the members that the app calls. Zennonex.kt holds the downloader.
 */
package com.zennonex

enum class Status { QUEUED, PROGRESS, SUCCESS, FAILED, CANCELLED, PAUSED }

/**
 * One download: the file `path/fileName` fetched from `url` with `headers`. progress is a
 * percentage; total is the file's size in bytes (-1 while unknown); speedInBytePerMs is the
 * latest measured rate.
 */
data class DownloadModel(
    val url: String,
    val path: String,
    val fileName: String,
    val headers: Map<String, String> = emptyMap(),
    val id: Int = "$url$path$fileName".hashCode(),
    val status: Status = Status.QUEUED,
    val progress: Int = 0,
    val total: Long = -1,
    val speedInBytePerMs: Float = 0f,
    val eTag: String = ""
)

/** How the downloader would show its notifications; this replacement shows none. */
data class NotificationConfig(
    val enabled: Boolean,
    val showSpeed: Boolean = false,
    val showSize: Boolean = false,
    val showTime: Boolean = false,
    val smallIcon: Int = 0
)
