package com.dornenex.xmplayer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * timeAdd defaults to the moment this instance is built, in epoch milliseconds.
 */
@Entity(tableName = "video_local")
data class Video(
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0,
    val movie: Movie? = null,
    val mediaFile: MediaFile? = null,
    val isCompleted: Boolean = false,
    var duration: Long = 0,
    @ColumnInfo(name = "progressTimeLatest")
    var progress: Long = 0,
    @ColumnInfo(name = "videoUrl")
    val link: String? = null,
    @ColumnInfo(name = "addTimeStamp")
    val timeAdd : Long = System.currentTimeMillis(),
    val videoName: String = "",
    val errorType: String = ""
)
