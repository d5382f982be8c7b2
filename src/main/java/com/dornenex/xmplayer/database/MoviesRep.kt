/*
 * Wraps the movie and video DAOs in cold flows that turn each database call into Resource results.
 * Most methods build a flow whose block calls one DAO method and emits Resource.Success, then
 * attach catch for failures and onStart or onCompletion as hooks. Nothing reaches the database
 * until a flow is collected, and each collection repeats the call. The NoFlow readers return plain
 * lists instead.
 */
package com.dornenex.xmplayer.database

import android.util.Log
import com.dornenex.xmplayer.database.dao.MovieDao
import com.dornenex.xmplayer.database.dao.VideoDao
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MoviesRep @Inject constructor(
    private val moviesDoa :MovieDao,private val videoDao:VideoDao
) {
    /**
     * Collectors get one Success or one Error. The catch only handles failures from the DAO call
     * above it, not exceptions thrown by the collector. Names containing searchKey match.
     */
    suspend fun getMovies(searchKey :String): Flow<Resource<List<Movie>>> =
        flow<Resource<List<Movie>>> { emit(Resource.Success(moviesDoa.getAllMovies("%$searchKey%"))) }
            .catch { handleGetMoviesError(it) }
            .onCompletion { handleGetMoviesCompletion() }

    /**
     * Unlike getMovies, this keeps collecting the DAO flow, so each list it emits reaches
     * moviesFlowSuccess, and the returned flow stays open as long as the DAO flow does.
     */
    suspend fun getMoviesFlow(searchKey :String): Flow<Resource<List<Movie>>> =
        flow<Resource<List<Movie>>> { moviesDoa.getAllMoviesAllFlow("%$searchKey%").collect {
            moviesFlowSuccess(it)
        } }
            .catch { moviesFlowError(it) }
            .onStart { moviesFlowEmpty() }
    /**
     * Reads with the bare pattern "%" where getMovies builds "%key%", so no search text narrows
     * it. Any exception is swallowed and leaves the list empty.
     */
    suspend fun getMoviesNoFlow():MutableList<Movie> {
        val list = mutableListOf<Movie>()
        try {
            list.addAll(moviesDoa.getAllMovies("%"))
        }catch (e:Exception){

        }
        return list
    }
    suspend fun updateMovies(movie :Movie): Flow<Resource<Boolean>> =
        flow<Resource<Boolean>> {
            // A null downloadModel makes !! throw inside the flow block, so that case ends in
            // updateMovieError and Success is never emitted.
            moviesDoa.updateMovieDownloadModel(movie.idDownload,movie.downloadModel!!)
            emit(Resource.Success(true))
        }
            .catch { updateMovieError(it) }
            .onStart { updateMovieEmpty() }
    suspend fun updateMovies(movie :Video): Flow<Resource<Boolean>> =
        flow<Resource<Boolean>> {
            // This overload is chosen when the argument's static type is Video. The current time
            // in milliseconds is written with progress and duration, so each save records when it
            // happened.
            videoDao.updateProgress(movie.id,movie.progress,movie.duration,System.currentTimeMillis())
            emit(Resource.Success(true))
        }
            .catch { updateVideoError(it) }
            .onStart { updateVideoEmpty() }
    suspend fun updateTest(){
    }
    /**
     * Keyed by link rather than idDownload, and run outside any flow, so a null downloadModel or a
     * DAO failure is thrown straight to the caller.
     */
    suspend fun update(movie :Movie){
        Log.e("TAG", "update: ${movie.link} ${movie.downloadModel}", )
        moviesDoa.updateMovieDownloadModel(movie.link,movie.downloadModel!!)
    }
    /**
     * onCompletion sits after catch, so its handler runs after both a success and a handled
     * failure.
     */
    suspend fun deleteMovieByLink(link : String): Flow<Resource<Boolean>> =
        flow<Resource<Boolean>> { moviesDoa.deleteMovieByLink(link);emit(Resource.Success(true)) }
            .catch { handleDeleteMovieByLinkError(it) }
            .onCompletion { handleDeleteMovieByLinkCompletion() }
    /**
     * Only movie.id is read from the argument.
     */
    suspend fun deleteMovie(movie :Movie): Flow<Resource<Boolean>> =
        flow<Resource<Boolean>> { moviesDoa.deleteMovieById(movie.id);emit(Resource.Success(true)) }
            .catch { handleDeleteMovieError(it) }
            .onCompletion { handleDeleteMovieCompletion() }
    suspend fun deleteAll(): Flow<Resource<Boolean>> =
        flow<Resource<Boolean>> { moviesDoa.deleteAllMovies();emit(Resource.Success(true)) }
            .catch { handleDeleteAllError(it) }
            .onCompletion { handleDeleteAllCompletion() }
    suspend fun deleteAllVideo(): Flow<Resource<Boolean>> =
        flow<Resource<Boolean>> { videoDao.deleteAllVideos();emit(Resource.Success(true)) }
            .catch { handleDeleteAllVideoError(it) }
            .onCompletion { handleDeleteAllVideoCompletion() }
    suspend fun insertMovies(movie :Movie): Flow<Resource<Boolean>> =
        flow<Resource<Boolean>> { moviesDoa.insertMovie(movie);emit(Resource.Success(true)) }
            .catch { insertMoviesError(it) }
            .onStart { insertMoviesEmpty() }
    suspend fun insertVideo(movie :Video): Flow<Resource<Boolean>> =
        flow<Resource<Boolean>> { videoDao.insertVideo(movie);emit(Resource.Success(true)) }
            .catch { insertVideoError(it) }
            .onStart { insertVideoEmpty() }


    suspend fun getVideos(searchKey :String): Flow<Resource<List<Video>>> =
        flow<Resource<List<Video>>> { emit(Resource.Success(videoDao.getAllMovies("%$searchKey%"))) }
            .catch { videosError(it) }
            .onStart { videosEmpty() }
    /**
     * Relays every list from the DAO's last-video flow through videosFlowSuccess.
     */
    suspend fun getVideosFlow(searchKey :String): Flow<Resource<List<Video>>> =
        flow<Resource<List<Video>>> { videoDao.getLastVideoFlow().collect {
            videosFlowSuccess(it)
        } }
            .catch { videosFlowError(it) }
            .onStart { videosFlowEmpty() }
    suspend fun getVideosLast(): Flow<Resource<List<Video>>> =
        flow<Resource<List<Video>>> { emit(Resource.Success(videoDao.getLastVideo())) }
            .catch { videosLastError(it) }
            .onStart { videosLastEmpty() }

    /**
     * Same pattern as getMoviesNoFlow, reading getLastVideo; a failure yields an empty list.
     */
    suspend fun getVideoNoFlow():MutableList<Video> {
        val list = mutableListOf<Video>()
        try {
            list.addAll(videoDao.getLastVideo())
        }catch (e:Exception){

        }
        return list
    }
    /**
     * The link is passed as given, with no % pattern added as in the search readers.
     */
    suspend fun getMoviesByLink(link : String): Flow<Resource<List<Movie>>> =
        flow<Resource<List<Movie>>> { emit(Resource.Success(moviesDoa.getMovieByLink(link))) }
            .catch { handleGetMoviesByLinkError(it) }
            .onStart { moviesByLinkEmpty() }
    /**
     * Emits the newest row for the link as a single Success, or nothing when there is none.
     */
    suspend fun getVideoByLink(link : String): Flow<Resource<Video>> =
        flow<Resource<Video>> { videoDao.getVideo(link)?.let { emit(Resource.Success(it)) } ?: videoByLinkEmpty() }
            .catch { videoByLinkError(it) }
            
}
