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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class MoviesRep @Inject constructor(
    private val moviesDoa :MovieDao,private val videoDao:VideoDao
) {
    /**
     * Collectors always get Loading first, then one Success or one Error. The catch only handles
     * failures from the DAO call above it, not exceptions thrown by the collector.
     */
    suspend fun getMovies(searchKey :String): Flow<Resource<List<Movie>>> =
        flow { emit(Resource.Success(moviesDoa.getAllMovies(searchKey))) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }

    suspend fun getMoviesFlow(searchKey :String): Flow<Resource<List<Movie>>> =
        flow { moviesDoa.getAllMoviesAllFlow(searchKey).collectLatest {
            emit(Resource.Success(it))
        } }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    /**
     * Any exception is swallowed and an empty list is returned, so callers cannot tell a failed
     * query from an empty table.
     */
    suspend fun getMoviesNoFlow():MutableList<Movie> {
        val list = mutableListOf<Movie>()
        try {
            list.addAll(moviesDoa.getAllMovies(""))
        }catch (e:Exception){

        }
        return list
    }
    suspend fun updateMovies(movie :Movie): Flow<Resource<Boolean>> =
        flow {
            // A null downloadModel throws here; the catch below turns it into Resource.Error, not
            // a crash.
            moviesDoa.updateMovieDownloadModel(movie.idDownload,movie.downloadModel!!)
            emit(Resource.Success(true))
        }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun updateMovies(movie :Video): Flow<Resource<Boolean>> =
        flow {
            // Stores the wall-clock time of this call in milliseconds alongside progress and
            // duration.
            videoDao.updateProgress(movie.id,movie.progress,movie.duration,System.currentTimeMillis())
            emit(Resource.Success(true))
        }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun updateTest(){
    }
    /**
     * Unlike the Flow-based updateMovies, this keys the row by link, not idDownload. A null
     * downloadModel or a DAO failure propagates to the caller, since nothing catches it.
     */
    suspend fun update(movie :Movie){
        Log.e("TAG", "update: ${movie.link} ${movie.downloadModel}", )
        moviesDoa.updateMovieDownloadModel(movie.link,movie.downloadModel!!)
    }
    suspend fun deleteMovieByLink(link : String): Flow<Resource<Boolean>> =
        flow { moviesDoa.deleteMovieByLink(link);emit(Resource.Success(true)) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun deleteMovie(movie :Movie): Flow<Resource<Boolean>> =
        flow { moviesDoa.deleteMovieById(movie.id);emit(Resource.Success(true)) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun deleteAll(): Flow<Resource<Boolean>> =
        flow { moviesDoa.deleteAllMovies();emit(Resource.Success(true)) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun deleteAllVideo(): Flow<Resource<Boolean>> =
        flow { videoDao.deleteAllVideos();emit(Resource.Success(true)) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun insertMovies(movie :Movie): Flow<Resource<Boolean>> =
        flow { moviesDoa.insertMovie(movie);emit(Resource.Success(true)) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun insertVideo(movie :Video): Flow<Resource<Boolean>> =
        flow { videoDao.insertVideo(movie);emit(Resource.Success(true)) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }


    suspend fun getVideos(searchKey :String): Flow<Resource<List<Video>>> =
        flow { emit(Resource.Success(videoDao.getAllMovies(searchKey))) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun getVideosFlow(searchKey :String): Flow<Resource<List<Video>>> =
        flow { videoDao.getLastVideoFlow().collect {
            emit(Resource.Success(it))
        } }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    suspend fun getVideosLast(): Flow<Resource<List<Video>>> =
        flow { emit(Resource.Success(videoDao.getLastVideo())) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }

    /**
     * Same rule as getMoviesNoFlow: any failure yields an empty list.
     */
    suspend fun getVideoNoFlow():MutableList<Video> {
        val list = mutableListOf<Video>()
        try {
            list.addAll(videoDao.getLastVideo())
        }catch (e:Exception){

        }
        return list
    }
    suspend fun getMoviesByLink(link : String): Flow<Resource<List<Movie>>> =
        flow { emit(Resource.Success(moviesDoa.getMovieByLink(link))) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
    /**
     * Emits whatever getVideo returns for the link as a single Success.
     */
    suspend fun getVideoByLink(link : String): Flow<Resource<Video>> =
        flow { emit(Resource.Success(videoDao.getVideo(link))) }
            .catch { emit(Resource.Error(it.toString())) }
            .onStart {
                emit(Resource.Loading())
            }
}
