/*
 * Keeps the home screen's navigation route and syncs stored movies with the downloader's
 * downloads. Each goTo method emits a fixed route string on a replaying shared flow, which the
 * screen can collect. synchrinze reads all stored movies and all downloads off the main thread
 * into two cached lists. It then pairs each download with a movie by eTag or link. The movie is
 * deleted when its download was cancelled; otherwise the download is stored on it and the movie is
 * updated.
 */
package com.dornenex.xmplayer.presentation.home.activiteis

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.dornenex.xmplayer.database.MoviesRep
import com.dornenex.xmplayer.local.ReposFolder
import com.dornenex.xmplayer.model.Movie
import com.zennonex.DownloadModel
import com.zennonex.Zennonex
import com.zennonex.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModel @Inject constructor(
    private val app: Application,
    private val reposFolder: ReposFolder,
    private val apiServicesImpl: MoviesRep,
    private val zennonex: Zennonex
) : androidx.lifecycle.ViewModel() {

    /**
     * replay = 1 keeps only the latest route, so a collector that subscribes later gets it at once
     * and then every later emission.
     */
    private val _nav = MutableSharedFlow<String>(replay = 1)
    val nav: SharedFlow<String> = _nav.asSharedFlow()


    /**
     * Only synchrinze fills these caches, and it clears them first, so entries never build up
     * across runs.
     */
    private var listMovies: MutableList<Movie> = mutableListOf()
    private var listDownloadModel: MutableList<DownloadModel> = mutableListOf()


    private suspend fun getListMovies() {

        viewModelScope.launch(Dispatchers.IO) {

            Log.e("VIEW", "synchrinze: $listDownloadModel")
            Log.e("VIEW", "synchrinze: $listMovies")

        }

    }

    fun goToCompleteWatching() {
        // emit is a suspend call, so each goTo method starts a coroutine in viewModelScope, which
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _nav.emit("watching")
        }
    }

    fun goToDownload() {
        viewModelScope.launch {
            _nav.emit("download")

        }
    }

    fun goToFolder() {
        viewModelScope.launch {
            _nav.emit("folder")

        }
    }

    fun goToHome() {
        viewModelScope.launch {
            _nav.emit("home")
        }
    }

    fun goToPr() {
        viewModelScope.launch {
            _nav.emit("pri")
        }
    }

    fun goToStream() {
        viewModelScope.launch {
            _nav.emit("stream")
        }
    }

    fun goToVideo() {
        viewModelScope.launch {
            _nav.emit("videos")
        }
    }

    fun synchrinze() {
        viewModelScope.launch(Dispatchers.IO) {

            // 1- get all database entries & all downloads
            val movies = apiServicesImpl.getMoviesNoFlow()
            val downloads = zennonex.getAllDownloads()

            listMovies.clear()
            listDownloadModel.clear()

            listMovies.addAll(movies)
            listDownloadModel.addAll(downloads)

            Log.e("ViewModel", "synchrinze: $listDownloadModel")
            Log.e("ViewModel", "synchrinze: $listMovies")

            // 2- match downloads with database entries
            for (downloadModel in listDownloadModel) {
                Log.e("ViewModel", "synchrinze: $downloadModel")

                // A download without an eTag is matched by its link alone.
                var movie: Movie?
                // compare etag
                movie = listMovies.find { downloadModel.eTag.isNotEmpty() && it.downloadModel?.eTag == downloadModel.eTag }
                // An eTag match wins, and the link is compared only when no movie has the same
                // non-empty eTag.
                if (movie == null) {
                    // fall back to comparing the link
                    movie = listMovies.find { it.link == downloadModel.url }
                }
                // A download that matches no movie is left alone.
                if (movie != null) {
                    if (downloadModel.status == Status.CANCELLED) {
                        // delete item if is canceled
                        listMovies.remove(movie)
                        // The movie was already removed from listMovies, so a later download with
                        // the same URL can't match it again; collect() suspends the loop until the
                        // flow returned by deleteMovie completes.
                        apiServicesImpl.deleteMovie(movie).collect()
                    } else {
                        // update downloadModel
                        movie.also { it.downloadModel = downloadModel }
                        // For example, a download that isn't CANCELLED, has an eTag no movie
                        // shares and a url equal to a movie's link is attached to that movie,
                        // which is then written back.
                        apiServicesImpl.update(movie)

                    }
                }
            }


        }
    }

}
