/*
 * Keeps the download screen's movie list in step with a movie repository and the Zennonex download
 * engine. A movie passed as JSON in an Intent is stored, put at the head of the in-memory list and
 * handed to Zennonex. Progress from Zennonex comes back through getJustChange into
 * updateDownloader, which attaches each DownloadModel to the movie with the same link and saves
 * it. The screen watches four SharedFlows: whole-list events, plus row indexes to update, insert
 * or remove. Cancel, pause, resume and retry clicks go straight to Zennonex by download id.
 */
package com.dornenex.xmplayer.presentation.home.fragment.dowload.viewModel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornenex.xmplayer.database.MoviesRep
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.utils.EventUI
import com.dornenex.xmplayer.utils.Resource
import com.zennonex.DownloadModel
import com.zennonex.Zennonex
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class ViewModelDownload @Inject constructor(
    private val apiServicesImpl: MoviesRep,
    private val zennonex: Zennonex
) : ViewModel() {

    /**
     * Changed on the main thread only; emitted OnSuccess events carry copies of it. The insert of
     * a new movie and a load take turns under [moviesLock], so neither undoes the other.
     */
    private val movies = ArrayList<Movie>()
    private val moviesLock = Mutex()

    /**
     * With no replay or buffer, emit waits for current collectors and drops the value when none
     * are collecting, so events sent before the screen subscribes are lost.
     */
    private val _moviesList = MutableSharedFlow<EventUI<List<Movie>>>()
    private val moviesList = _moviesList.asSharedFlow()

    /**
     * Each value is an index into movies at the time of the emit, meant for a single-row refresh.
     */
    private val _updateMovie = MutableSharedFlow<Int>()
    private val updateMovie = _updateMovie.asSharedFlow()

    private val _insertMovie = MutableSharedFlow<Int>()
    private val insertMovie = _insertMovie.asSharedFlow()

    private val _removeMovie = MutableSharedFlow<Int>()
    private val removeMovie = _removeMovie.asSharedFlow()

   private fun startDownload(movieItem: Movie, context: Context) {
        // A movie with no name (a stream) takes its link's last path segment, for its row and file.
        if (movieItem.nameMovies.isEmpty()) {
            // For example, a link whose path ends in /v/clip.m3u8 gives the last segment
            // clip.m3u8, which becomes the name clip.
            movieItem.nameMovies = Uri.parse(movieItem.link).lastPathSegment.orEmpty().substringBeforeLast('.')
        }
        // The lock is held until the insert flow finishes, so a getMovies load started meanwhile
        // waits and cannot clear the new row.
        viewModelScope.launch { moviesLock.withLock {
            apiServicesImpl.insertMovies(movieItem).collect {
                when (it) {
                    is Resource.Success -> {
                        // Only a Success adds the row, at index 0 to match the insert event of 0.
                        // The download starts after that, so progress reports can find the movie
                        // by its link. Other Resource states are ignored.
                        movies.add(0, movieItem)
                        _moviesList.emit(EventUI.OnSuccess(movies.toList()))
                        _insertMovie.emit(0)
                        downloadVideo(movieItem, context)
                    }
                    else -> {}
                }
            }
        } }
    }

    /**
     * Saves the link as name.mp4 under filesDir/movies and sends the movie's referer as the
     * Referer header.
     */
    fun downloadVideo(movieItem: Movie, context: Context) {
        val headersText: HashMap<String, String> = HashMap()
        headersText["Referer"] = movieItem.header.referer
        val directory = File(context.filesDir, "movies")
        if (!directory.exists())
            directory.mkdirs()
        val fileName = "${movieItem.nameMovies}.mp4"
        val baseDir = directory.canonicalFile
        val target = File(baseDir, fileName).canonicalFile
        // Both paths are canonical, so a name such as ../x resolves outside movies and is refused
        // with only a log. The added separator keeps a sibling folder such as movies2 from passing
        // the prefix test.
        if (!target.path.startsWith(baseDir.path + File.separator)) {
            Log.e("TAG", "downloadVideo: invalid file name $fileName")
            return
        }
        zennonex.download(
            url = movieItem.link,
            path = directory.absolutePath,
            fileName = fileName,
            tag = "Video",
            headers = headersText,
        )
    }

    fun getUpdateMovie(): SharedFlow<Int> {
        return updateMovie
    }

    fun getInsertMovie(): SharedFlow<Int> {
        return insertMovie
    }

    fun getRemoveMovie(): SharedFlow<Int> {
        return removeMovie
    }

    fun getMoviesList(): SharedFlow<EventUI<List<Movie>>> {
        return moviesList
    }

    fun getJustChange() {
        viewModelScope.launch {
            // Every call starts one more collector. Within each batch, an exception in one item is
            // logged and the remaining items are still handled.
            zennonex.observeDownloads().flowOn(Dispatchers.IO).collect {
                for (item in it) {
                    Log.e("TAG", "getJustChange: $item")
                    try {
                        updateDownloader(item)
                    } catch (e: Exception) {
                        Log.e("TAG", "getJustChange: $e")
                    }
                }
            }
        }
    }


    fun getMovies(): List<Movie> {
        // Returns a copy, so callers cannot change the list the row indexes refer to.
        return movies.toList()
    }

    fun getMovies(key: String) {
        viewModelScope.launch { moviesLock.withLock {
            apiServicesImpl.getMovies(key).flowOn(Dispatchers.IO).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        Log.e("TAG", "getMovies: ${response.data}")
                        // Results replace the list; null data counts as an empty list, which
                        // leads to the empty state.
                        movies.clear()
                        movies += response.data ?: ArrayList()
                        if (movies.isEmpty()) {
                            _moviesList.emit(EventUI.OnEmptyStat(true))
                        } else {
                            _moviesList.emit(EventUI.OnSuccess(movies.toList()))
                        }
                    }
                    is Resource.Error -> {
                        movies.clear()
                        // An error also empties the list, so any later row index starts from
                        // nothing.
                        _moviesList.emit(EventUI.OnError(response.apiError.message))
                    }
                    else -> {}
                }
            }
        } }
    }

    fun updateDownloader(item: DownloadModel) {
        // Matches by link. A URL with no movie is ignored, and when two movies share a link only
        // the first is updated.
        val res = movies.firstOrNull {it.link ==item.url}
        if (res != null) {
            val index = movies.indexOf(res)
            movies[index].downloadModel = item
            viewModelScope.launch(Dispatchers.IO) {
                // The row index goes out first, then the movie and its new DownloadModel are saved
                // to the repository.
                _updateMovie.emit(index)
                updateMovie(res)
            }
        }
    }

    private fun updateMovie(movie: Movie) {
        viewModelScope.launch(Dispatchers.IO) {
            apiServicesImpl.update(movie)
        }
    }

    fun getIntent(intent: Intent,context: Context) {
        var movie: Movie? = null
        if (intent.hasExtra("movie")) {
            // The extra is parsed as JSON into a Movie. A null result leaves movie null, and no
            // download starts.
            val listType = object : TypeToken<Movie>() {}.type
            val globalList =
                Gson().fromJson<Movie>(intent.getStringExtra("movie"), listType)
            if (globalList != null) {
                movie = globalList
            }
        }
        // The extra is removed whether or not parsing worked, so handling the same Intent again
        // does not start a second download.
        intent.removeExtra("movie")
        if (movie != null) {
            startDownload(movie,context)
        }

    }

    fun onCancelClick(downloadModel: DownloadModel) {
        zennonex.cancel(downloadModel.id)
    }

    fun onDeleteClick(downloadModel: DownloadModel) {
        // The Zennonex record is removed by id, but the movie is matched and deleted by URL.
        zennonex.clearDb(downloadModel.id)

        // The index is taken before removal, so the remove event names the row the movie held. If
        // nothing matches, the index is -1: no remove event is sent, but the list event still is.
        val res = movies.firstOrNull {it.link ==downloadModel.url}
        val index = movies.indexOf(res)
        res?.let { movies.remove(it) }
        // The copy is made on the calling thread before the switch to IO, so the emitted list is
        // the one left after this removal.
        val left = movies.toList()
        viewModelScope.launch(Dispatchers.IO) {
            if (index >= 0) _removeMovie.emit(index)
            if (left.isEmpty()) {
                _moviesList.emit(EventUI.OnEmptyStat(true))
            } else {
                _moviesList.emit(EventUI.OnSuccess(left))
            }

            // The values of the delete flow are not used. launchIn runs it in this coroutine's
            // scope.
            apiServicesImpl.deleteMovieByLink(downloadModel.url).onEach {

            }.launchIn(this)
        }
    }


    /**
     * This and the resume and retry handlers act only on the Zennonex download. Row changes come
     * later, when observeDownloads reports them through updateDownloader.
     */
    fun onPauseClick(downloadModel: DownloadModel) {
        zennonex.pause(downloadModel.id)
    }

    fun onResumeClick(downloadModel: DownloadModel) {
        zennonex.resume(downloadModel.id)
    }

    fun onRetryClick(downloadModel: DownloadModel) {
        zennonex.retry(downloadModel.id)
    }

    fun removeAll() {
        zennonex.clearAllDb()
        viewModelScope.launch {
            // The Zennonex records are cleared at once. The list is cleared and the empty state
            // sent for each value deleteAll emits, whatever it holds.
            apiServicesImpl.deleteAll().onEach {
                movies.clear()
                _moviesList.emit(EventUI.OnEmptyStat(true))
            }.launchIn(this)
        }
    }


}
