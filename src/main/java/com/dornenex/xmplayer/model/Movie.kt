package com.dornenex.xmplayer.model

import com.zennonex.DownloadModel

/**
 * Each Movie takes dateAdd at construction time. stats holds an enum name, not the enum itself.
 */
data class Movie(
    var id: Int = 0,
    var idMovies: String = "",
    var nameMovies: String = "",
    var dateAdd: Long = System.currentTimeMillis(),
    var idDownload: String = "",
    var story: String = "",
    var quality: Int = 720,
    var thumb: String = "",
    var stats: String = StatsDownload.WATCH.name,
    var link: String = "",
    var header: Header = Header(),
    var downloadModel: DownloadModel? = null

)
