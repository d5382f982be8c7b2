package com.dornenex.xmplayer.database

import androidx.room.RoomDatabase
import com.dornenex.xmplayer.database.dao.MovieDao
import com.dornenex.xmplayer.database.dao.VideoDao

/**
 * Callers obtain VideoDao and MovieDao only through these abstract accessors.
 */
abstract class RoomDataBase : RoomDatabase() {
    abstract fun videoLocal(): VideoDao
    abstract fun moviesLocalDownload(): MovieDao
}
