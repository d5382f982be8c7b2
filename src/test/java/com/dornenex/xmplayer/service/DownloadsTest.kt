/*
 * Tests how stored download rows and the downloader's own list are brought in step. Rows are
 * inserted through MoviesRep, and the downloader is given one download that is cancelled at once
 * and, in the first test, one that finishes. Either HomeActivity's start or the periodic work must
 * then drop the row whose download was cancelled and keep the one that succeeded. The server
 * serves a 20000-byte body with an ETag and a slow 200 KiB stream, so the slow download is still
 * running when it is cancelled.
 */
package com.dornenex.xmplayer.service

import com.dornenex.xmplayer.TestServer
import com.dornenex.xmplayer.database.MoviesRep
import com.dornenex.xmplayer.di.AppModule
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.presentation.home.activiteis.HomeActivity
import com.dornenex.xmplayer.waitFor
import android.os.Looper
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.dornenex.xmplayer.XmPlayerApplication
import com.zennonex.DownloadModel
import org.robolectric.Shadows.shadowOf
import com.zennonex.Status
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bytes 0..255 repeated, 20000 in all.
     */
    private val body = ByteArray(20_000) { it.toByte() }
    private val server = TestServer(mapOf(
        "/ok.mp4" to TestServer.bytes(body, eTag = "\"v1\""),
        "/slow.mp4" to TestServer.slow(200 * 1024)))
    private val zennonex = AppModule.provideZennonex(app)
    private val dir = File(app.filesDir, "movies").path

    @After
    fun stop() = server.close()

    /**
     * Collects the downloader's list until it holds `id` with `status`, giving up after 10 s, and
     * returns that entry.
     */
    private fun await(id: Int, status: Status): DownloadModel = runBlocking {
        withTimeout(10_000) { zennonex.observeDownloads().first { list -> list.any { it.id == id && it.status == status } } }
            .first { it.id == id }
    }

    @Test
    fun homeBringsTheDownloadsInStepAtStart() {
        val db = AppModule.provideDatabase(app)
        val rep = MoviesRep(AppModule.provideMoviesLocalDownload(db), AppModule.provideVideoLocal(db))
        runBlocking(Dispatchers.IO) {
            rep.insertMovies(Movie(nameMovies = "slow", link = server.url("/slow.mp4"))).toList()
            rep.insertMovies(Movie(nameMovies = "kept", link = server.url("/ok.mp4"))).toList()
        }
        // Started and cancelled at once, so its row no longer matches a live download.
        zennonex.cancel(zennonex.download(server.url("/slow.mp4"), dir, "slow.mp4", "slow", emptyMap()))
        await(zennonex.download(server.url("/ok.mp4"), dir, "ok.mp4", "ok", emptyMap()), Status.SUCCESS)

        // Creating home starts the sync.
        Robolectric.buildActivity(HomeActivity::class.java).setup()

        // Only the row whose download succeeded remains, now with its download attached.
        waitFor { rep.getMoviesNoFlowBlocking().let { it.size == 1 && it[0].downloadModel != null } }
        val kept = rep.getMoviesNoFlowBlocking().single()
        assertEquals("kept", kept.nameMovies)
        assertEquals(Status.SUCCESS, kept.downloadModel?.status)
    }

    @Test
    fun thePeriodicWorkSyncsOnceEnqueuedUnderOneName() {
        val db = AppModule.provideDatabase(app)
        val rep = MoviesRep(AppModule.provideMoviesLocalDownload(db), AppModule.provideVideoLocal(db))
        runBlocking(Dispatchers.IO) { rep.insertMovies(Movie(nameMovies = "slow", link = server.url("/slow.mp4"))).toList() }
        // The app's own downloader, made by Hilt for the worker, reads this list from its file.
        zennonex.cancel(zennonex.download(server.url("/slow.mp4"), dir, "slow.mp4", "slow", emptyMap()))

        // WorkManager is a process-wide singleton: it starts anew on this test's app, with the
        // app's configuration.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as XmPlayerApplication).workManagerConfiguration)
        // Enqueued twice under one unique name; the check below shows that only one work entry
        // exists.
        startDownloadWork(app)
        startDownloadWork(app)

        // Polls for up to 10 s, idling the main looper and sleeping 50 ms between checks, until
        // the worker has removed the row.
        val deadline = System.currentTimeMillis() + 10_000
        while (rep.getMoviesNoFlowBlocking().isNotEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(rep.getMoviesNoFlowBlocking().isEmpty())
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadWorker").get().size)
    }

    /**
     * Runs the query on the IO dispatcher and blocks until it returns.
     */
    private fun MoviesRep.getMoviesNoFlowBlocking() = runBlocking(Dispatchers.IO) { getMoviesNoFlow() }
}
