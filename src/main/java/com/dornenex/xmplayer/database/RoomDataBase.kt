/*
 * Room database holding Movie and Video tables, using Converters for column types and exposing one
 * DAO per entity.
 */
package com.dornenex.xmplayer.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dornenex.xmplayer.database.dao.MovieDao
import com.dornenex.xmplayer.database.dao.VideoDao
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.Video

/**
 * Version 1 with no exported schema; changing an entity needs a version bump and a migration.
 */
@Database(entities = [Movie::class, Video::class], version = 1, exportSchema = false)
@TypeConverters(Converters::class)
abstract class RoomDataBase : RoomDatabase() {
    abstract fun videoLocal(): VideoDao
    abstract fun moviesLocalDownload(): MovieDao
}
