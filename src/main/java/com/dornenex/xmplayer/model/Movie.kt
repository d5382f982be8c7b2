/*
 * Room entity describing a movie, its source link, referer header and download model; stats keeps
 * a StatsDownload constant's name as text, WATCH by default.
 */
package com.dornenex.xmplayer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennonex.DownloadModel

/**
 * An id of 0 lets Room autogenerate the key on insert; dateAdd takes the creation time in
 * milliseconds.
 */
@Entity(tableName = "movies")
data class Movie(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var idMovies: String = "",
    @ColumnInfo(name = "name")
    var nameMovies: String = "",
    var dateAdd: Long = System.currentTimeMillis(),
    var idDownload: String = "",
    var story: String = "",
    var quality: Int = 720,
    var thumb: String = "",
    var stats: String = StatsDownload.WATCH.name,
    @ColumnInfo(name = "url")
    var link: String = "",
    var header: Header = Header(),
    @ColumnInfo(name = "movieDownloadModel")
    var downloadModel: DownloadModel? = null

)
