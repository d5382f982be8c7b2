/*
 * Reconciles stored movie records with the downloads reported by Zennonex, as a Hilt-injected
 * coroutine worker. doWork loads both lists into the listMovies and listDownloadModel fields and
 * pairs each download with a movie by eTag, or else by link. A movie whose download is CANCELLED
 * is deleted; otherwise it takes the download model and is updated, and any exception yields a
 * retry. synchrinze, updateDownloader and listChangeOfDownload apply the same pairing over these
 * shared lists.
 */
package com.dornenex.xmplayer.service

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dornenex.xmplayer.database.MoviesRep
import com.dornenex.xmplayer.model.Movie
import com.zennonex.DownloadModel
import com.zennonex.Zennonex
import com.zennonex.Status
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

//worker to synchronize the list of downloads
@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val apiServicesImpl: MoviesRep,
    private val zennonex: Zennonex
) : CoroutineWorker(context, workerParams) {

    /**
     * Snapshots of the repository and the download manager; every lookup reads these, so they
     * reflect the last reload, not later changes.
     */
    private var listMovies = mutableListOf<Movie>()
    private var listDownloadModel = mutableListOf<DownloadModel>()


    /**
     * Both fetches complete before the lists are cleared, so a failing fetch leaves the previous
     * snapshots in place.
     */
    private suspend fun getListMovies() {
        val movies = apiServicesImpl.getMoviesNoFlow()
        val downloads = zennonex.getAllDownloads()
        listMovies.clear()
        listDownloadModel.clear()
        listMovies.addAll(movies)
        listDownloadModel.addAll(downloads)
    }

    private suspend fun listChangeOfDownload() {
        // collectLatest cancels work on an older emission once a newer list arrives; an exception
        // from one download is swallowed so the rest of the list still runs.
        zennonex.observeDownloads().flowOn(Dispatchers.IO).collectLatest {
            it.forEach { download ->
                try {
                    updateDownloader(download)
                } catch (e: Exception) {
                }
            }

        }
    }

    private suspend fun synchrinze() {
        getListMovies()
        listDownloadModel.forEach { download ->
            Log.e("TAG", "synchrinze: $download" )
            var movie =
                listMovies.firstOrNull { item -> (item.downloadModel?.eTag ?: "") == download.eTag }
            if (movie == null)
                movie = listMovies.firstOrNull { item -> item.link == download.url }
            if (movie != null) {
                if (download.status == Status.CANCELLED) {
                    listMovies.remove(movie)
                    apiServicesImpl.deleteMovie(movie).collect()
                } else {
                    movie.downloadModel = download
                    apiServicesImpl.update(movie)
                }
            }

        }
    }


    /**
     * reload is true only on the outer call: a miss reloads the snapshots and calls again with
     * false, so a second miss returns instead of recursing further.
     */
    private suspend fun updateDownloader(download: DownloadModel, reload: Boolean = true) {
        val movie = listMovies.firstOrNull { item -> item.link == download.url }
        // With no match, the lists are reloaded and the lookup is tried once again.
        if (movie == null) {
            if (!reload) return
            getListMovies()
        } else {
            val indexOfMovie = listMovies.indexOf(movie)
            listMovies[indexOfMovie].downloadModel = download
            if (download.status == Status.CANCELLED) {
                listMovies.remove(movie)
                apiServicesImpl.deleteMovie(movie).collect()
            }
            return
        }
        updateDownloader(download, false)
    }

    override suspend fun doWork(): Result {
        return try {
            val movies = apiServicesImpl.getMoviesNoFlow()
            val downloads = zennonex.getAllDownloads()
            listMovies.clear()
            listDownloadModel.clear()
            listMovies.addAll(movies)
            listDownloadModel.addAll(downloads)

            Log.e("DownloadWorker", "synchrinze: $listDownloadModel" )
            Log.e("DownloadWorker", "synchrinze: $listMovies" )

            listDownloadModel.forEach { download ->
                Log.e("ViewModel", "synchrinze: $download" )
                var movie =
                    listMovies.firstOrNull { item -> download.eTag.isNotEmpty() && item.downloadModel?.eTag == download.eTag }
                if (movie == null)
                    movie = listMovies.firstOrNull { item -> item.link == download.url }
                if (movie != null) {
                    if (download.status == Status.CANCELLED) {
                        listMovies.remove(movie)
                        // collect() runs the returned flow to completion before the next download
                        // is handled.
                        apiServicesImpl.deleteMovie(movie).collect()
                    } else {
                        movie.downloadModel = download
                        apiServicesImpl.update(movie)
                    }
                }

            }


            Result.success()
        } catch (e: Exception) {
            // Retry asks WorkManager to run this work again later under its backoff policy.
            Result.retry()
        }

    }

}
