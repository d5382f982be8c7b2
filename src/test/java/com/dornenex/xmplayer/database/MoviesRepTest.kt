package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.di.AppModule
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource
import com.zennonex.DownloadModel
import com.zennonex.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MoviesRepTest {
    private val db = AppModule.provideDatabase(RuntimeEnvironment.getApplication())
    private val rep = MoviesRep(AppModule.provideMoviesLocalDownload(db), AppModule.provideVideoLocal(db))

    private fun <T> Resource<T>.value(): T = (this as Resource.Success).data!!

    @Test
    fun moviesAreStoredUpdatedSearchedAndDeleted() = runBlocking(Dispatchers.IO) {
        rep.insertMovies(Movie(nameMovies = "Blue Planet", link = "http://127.0.0.1/a.mp4")).toList()
        rep.insertMovies(Movie(nameMovies = "Red Desert", link = "http://127.0.0.1/b.mp4")).toList()

        val all = rep.getMovies("").first().value()
        assertEquals(listOf("Red Desert", "Blue Planet"), all.map { it.nameMovies })
        assertEquals(listOf("Blue Planet"), rep.getMovies("Planet").first().value().map { it.nameMovies })
        assertEquals(2, rep.getMoviesNoFlow().size)

        val blue = all.last().apply { downloadModel = DownloadModel(link, "/tmp", "a.mp4", status = Status.PAUSED, progress = 40) }
        rep.update(blue)
        val stored = rep.getMoviesFlow("Blue").first().value().single()
        assertEquals(Status.PAUSED, stored.downloadModel?.status)
        assertEquals(40, stored.downloadModel?.progress)

        rep.deleteMovie(stored).toList()
        assertEquals(listOf("Red Desert"), rep.getMovies("").first().value().map { it.nameMovies })
        rep.deleteMovieByLink("http://127.0.0.1/b.mp4").toList()
        assertTrue(rep.getMoviesNoFlow().isEmpty())
    }

    @Test
    fun moviesFlowFollowsTheTable() = runBlocking(Dispatchers.IO) {
        val flow = rep.getMoviesFlow("")
        assertTrue(flow.first().value().isEmpty())
        rep.insertMovies(Movie(nameMovies = "Later", link = "l")).toList()
        withTimeout(5000) { flow.first { it.value().isNotEmpty() } }
        Unit
    }

    @Test
    fun watchedVideosKeepTheirProgress() = runBlocking(Dispatchers.IO) {
        rep.insertVideo(Video(link = "/sdcard/Movies/a.mp4", duration = 1000)).toList()
        val video = rep.getVideoByLink("/sdcard/Movies/a.mp4").first().value()
        rep.updateMovies(video.apply { progress = 600; duration = 1200 }).toList()

        val watched = rep.getVideos("").first().value().single()
        assertEquals(600L, watched.progress)
        assertEquals(1200L, watched.duration)
        assertEquals(listOf(watched), rep.getVideosLast().first().value())
        assertEquals(emptyList<Any>(), rep.getVideoByLink("/nowhere").toList())

        rep.deleteAllVideo().toList()
        assertTrue(rep.getVideoNoFlow().isEmpty())
    }
}
