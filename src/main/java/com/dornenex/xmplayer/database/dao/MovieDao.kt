/*
 * Room access to the movies table: name searches (capped at 300 rows, uncapped, or as a Flow that
 * re-emits when the table changes), lookup and deletion by url or id, and replacing a row's
 * movieDownloadModel.
 */
package com.dornenex.xmplayer.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornenex.xmplayer.model.Movie
import com.zennonex.DownloadModel
import kotlinx.coroutines.flow.Flow

@Dao
interface MovieDao {
    /**
     * LIKE matches literally unless the caller puts % wildcards into searchQuery; the highest ids
     * come first, so the 300 kept are the newest.
     */
    @Query("SELECT * FROM movies WHERE name LIKE :searchQuery ORDER BY id DESC LIMIT 300")
    fun getAllMovies(searchQuery: String): List<Movie>

    @Query("SELECT * FROM movies WHERE name LIKE :searchQuery ORDER BY id DESC")
    fun getAllMoviesAll(searchQuery: String): List<Movie>

    @Query("SELECT * FROM movies WHERE url=:link")
    fun getMovieByLink(link: String): List<Movie>

    @Query("SELECT * FROM movies WHERE name LIKE :searchQuery ORDER BY id DESC")
    fun getAllMoviesAllFlow(searchQuery: String): Flow<List<Movie>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMovie(movie: Movie)


    /**
     * Changes every row whose url equals link, and none if no row matches.
     */
    @Query("UPDATE movies SET movieDownloadModel=:movieDownloadModel WHERE url=:link")
    suspend fun updateMovieDownloadModel(link: String,movieDownloadModel: DownloadModel)

    @Query("DELETE FROM movies WHERE id=:movieId")
    suspend fun deleteMovieById(movieId: Int)

    @Query("DELETE FROM movies WHERE url=:link")
    suspend fun deleteMovieByLink(link: String)

    @Query("DELETE FROM movies")
    suspend fun deleteAllMovies()
}
