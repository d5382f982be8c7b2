/*
 * Download state of a Movie, stored by name in its stats column.
 */
package com.dornenex.xmplayer.model

enum class StatsDownload {
    WATCH,
    DOWNLOADING,
    DOWNLOAD
}
