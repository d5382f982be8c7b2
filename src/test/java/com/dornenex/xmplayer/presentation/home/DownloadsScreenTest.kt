package com.dornenex.xmplayer.presentation.home

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.TestServer
import com.dornenex.xmplayer.database.MoviesRep
import com.dornenex.xmplayer.di.AppModule
import com.dornenex.xmplayer.model.Header
import com.dornenex.xmplayer.model.MediaFile
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.presentation.home.activiteis.HomeActivity
import com.dornenex.xmplayer.presentation.home.fragment.dowload.DownloadVideoFragment
import com.dornenex.xmplayer.presentation.player.activities.PlayerActivity
import com.dornenex.xmplayer.row
import com.dornenex.xmplayer.waitFor
import com.google.gson.Gson
import com.zennonex.DownloadModel
import com.zennonex.Status
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DownloadsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppModule.provideDatabase(app)
    private val rep = MoviesRep(AppModule.provideMoviesLocalDownload(db), AppModule.provideVideoLocal(db))
    private val body = ByteArray(30_000) { (it % 251).toByte() }
    private val other = ByteArray(10_000) { 7 }
    private var referer: String? = null
    private val server = TestServer(mapOf(
        "/film.mp4" to { exchange -> referer = exchange.requestHeaders.getFirst("Referer"); TestServer.bytes(body)(exchange) },
        "/slow.mp4" to TestServer.slow(40 * 1024),
        "/b/clip.mp4" to TestServer.bytes(other),
        "/gone.mp4" to TestServer.status(404)))

    @After
    fun stop() = server.close()

    private fun downloads(movie: Movie? = null): HomeActivity {
        val intent = Intent(app, HomeActivity::class.java)
        if (movie != null) intent.putExtra("movie", Gson().toJson(movie)) else intent.putExtra("movie", "null")
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    private fun HomeActivity.list(): RecyclerView = findViewById(R.id.rv_videos)

    @Suppress("UNCHECKED_CAST")
    private fun HomeActivity.rows(): List<Movie> = (list().adapter as ListAdapter<Movie, *>).currentList

    private fun HomeActivity.status(name: String): Status? = rows().firstOrNull { it.nameMovies == name }?.downloadModel?.status

    private fun stored(vararg movies: Movie) = runBlocking(Dispatchers.IO) { movies.forEach { rep.insertMovies(it).toList() } }

    private fun storedNames() = runBlocking(Dispatchers.IO) { rep.getMoviesNoFlow().map { it.nameMovies } }

    private fun storedLinks() = runBlocking(Dispatchers.IO) { rep.getMoviesNoFlow().map { it.link } }

    @Test
    fun aMovieFromThePlayerDownloadsIntoTheAppsFolder() {
        val home = downloads(Movie(nameMovies = "film", link = server.url("/film.mp4"), header = Header("http://127.0.0.1/page")))
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is DownloadVideoFragment)
        assertFalse(home.intent.hasExtra("movie"))
        waitFor { home.status("film") == Status.SUCCESS }
        assertArrayEquals(body, File(app.filesDir, "movies/film.mp4").readBytes())
        assertEquals("http://127.0.0.1/page", referer)
        assertEquals("Success", home.list().row(0).findViewById<TextView>(R.id.tv_stats).text.toString())
        assertEquals(listOf("film"), storedNames())

        home.list().row(0).performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        assertEquals(File(app.filesDir, "movies/film.mp4").path, Gson().fromJson(started.getStringExtra("media"), MediaFile::class.java).path)
    }

    @Test
    fun eachNewDownloadShowsOnceAsStoredWithItsStatus() {
        // The first load and the new movie's insert race; enough starts to catch it.
        repeat(8) { i ->
            val home = downloads(Movie(nameMovies = "m$i", link = server.url("/film.mp4?n=$i")))
            waitFor { home.status("m$i") == Status.SUCCESS }
            assertEquals(storedLinks(), home.rows().map { it.link })
        }
    }

    @Test
    fun unnamedLinksDownloadIntoFilesOfTheirOwn() {
        for (link in listOf(server.url("/film.mp4"), server.url("/b/clip.mp4"))) {
            val home = downloads(Movie(link = link))
            waitFor { home.rows().firstOrNull { it.link == link }?.downloadModel?.status == Status.SUCCESS }
        }
        assertArrayEquals(body, File(app.filesDir, "movies/film.mp4").readBytes())
        assertArrayEquals(other, File(app.filesDir, "movies/clip.mp4").readBytes())
        assertEquals(setOf("film", "clip"), storedNames().toSet())
    }

    @Test
    fun aFailingLinkOffersRetry() {
        val home = downloads(Movie(nameMovies = "gone", link = server.url("/gone.mp4")))
        waitFor { home.status("gone") == Status.FAILED }
        assertEquals(View.VISIBLE, home.list().row(0).findViewById<View>(R.id.retry).visibility)
        assertEquals(View.GONE, home.list().row(0).findViewById<View>(R.id.play_or_pause).visibility)
    }

    @Test
    fun aDownloadPausesAndResumes() {
        val home = downloads(Movie(nameMovies = "slow", link = server.url("/slow.mp4")))
        waitFor { home.status("slow") == Status.PROGRESS }
        home.list().row(0).findViewById<View>(R.id.play_or_pause).performClick()
        waitFor { home.status("slow") == Status.PAUSED && home.list().row(0).findViewById<TextView>(R.id.tv_size).text.toString() == "Pause" }
        home.list().row(0).findViewById<View>(R.id.play_or_pause).performClick()
        waitFor { home.status("slow") == Status.SUCCESS }
        assertEquals(40 * 1024L, File(app.filesDir, "movies/slow.mp4").length())
    }

    @Test
    fun rowsAreDeletedOneByOneOrAllTogether() {
        val done = { name: String -> Movie(nameMovies = name, link = "http://127.0.0.1/$name.mp4",
            downloadModel = DownloadModel("http://127.0.0.1/$name.mp4", app.filesDir.path, "$name.mp4", status = Status.SUCCESS)) }
        stored(done("a"), done("b"), done("c"))
        val home = downloads()
        waitFor { home.rows().size == 3 }
        home.list().row(home.rows().indexOfFirst { it.nameMovies == "b" }).findViewById<View>(R.id.delete).performClick()
        waitFor { home.rows().size == 2 && storedNames().size == 2 }
        assertEquals(setOf("a", "c"), storedNames().toSet())

        home.findViewById<View>(R.id.delete).performClick()
        waitFor { home.rows().isEmpty() && storedNames().isEmpty() }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.ll_empty).visibility)
    }

    @Test
    fun searchShowsTheMatchesOnly() {
        stored(Movie(nameMovies = "Blue Planet", link = "a"), Movie(nameMovies = "Red Desert", link = "b"))
        val home = downloads()
        waitFor { home.rows().size == 2 }
        val search = home.findViewById<EditText>(R.id.et_search)
        search.setText("planet")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { home.rows().map { it.nameMovies } == listOf("Blue Planet") }
    }

    @Test
    fun nothingStoredShowsTheEmptyView() {
        val home = downloads()
        waitFor { home.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        assertTrue(home.rows().isEmpty())
    }
}
