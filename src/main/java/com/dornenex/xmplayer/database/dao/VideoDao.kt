/*
 * Room access to the video_local history: searches over rows whose errorType is empty, newest
 * addTimeStamp first; the row with the highest id; a lookup by videoUrl; and progress updates by
 * id.
 */
package com.dornenex.xmplayer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornenex.xmplayer.model.Video
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoDao {
    @Query("SELECT * FROM video_local WHERE videoName LIKE :searchQuery AND errorType=''  ORDER BY addTimeStamp DESC LIMIT 100")
    fun getAllMovies(searchQuery: String): List<Video>
    @Query("SELECT * FROM video_local WHERE videoName LIKE :searchQuery AND errorType=''  ORDER BY addTimeStamp DESC")
    fun getAllMoviesFlow(searchQuery: String): Flow<List<Video>>
    /**
     * Yields an empty list when the table is empty, otherwise the single row with the largest id.
     */
    @Query("SELECT * FROM video_local WHERE id = (SELECT max(id) FROM video_local)")
    fun getLastVideo(): List<Video>

    @Query("SELECT * FROM video_local WHERE id = (SELECT max(id) FROM video_local)")
    fun getLastVideoFlow(): Flow<List<Video>>

    /**
     * If several rows share the url, Room returns the first, which this ordering makes the one
     * with the latest addTimeStamp; null when none match.
     */
    @Query("SELECT * FROM video_local WHERE videoUrl=:link ORDER BY addTimeStamp DESC")
    fun getVideo(link: String): Video?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideo(video: Video)

    @Query("UPDATE video_local SET progressTimeLatest=:progress , duration=:duration,addTimeStamp=:date WHERE id=:id")
    suspend fun updateProgress(id: Int, progress: Long,duration: Long,date: Long)


    @Query("DELETE FROM video_local WHERE id=:movieId")
    suspend fun deleteVideoById(movieId: Int)


    @Query("DELETE FROM video_local")
    suspend fun deleteAllVideos()
}
