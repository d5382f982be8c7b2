/*
 * Replacement for the com.zennonex download library, which no registry here serves: a small
 * downloader with the members that the app calls. It fetches over HTTP(S) into path/fileName with
 * the given headers and DownloadConfig's timeouts, continues a paused or failed file with a Range
 * request, and keeps its list of downloads in a JSON file in the app's files folder.
 */
package com.zennonex

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Keeps every download as an immutable DownloadModel in one state flow, which observeDownloads
 * hands out and set rewrites, writing the whole list to the JSON file each time. start marks an
 * entry QUEUED and launches a coroutine on the IO dispatcher, kept in jobs by id. That coroutine
 * moves the entry to PROGRESS, then SUCCESS or FAILED, but only while it still holds the status
 * expected, so a pause or cancel landing meanwhile is not overwritten. pause and stopAndDelete
 * take the job out of jobs before cancelling it, and the coroutine's finally removes the entry
 * only if it still maps to its own job.
 */
class Zennonex private constructor(
    context: Context,
    private val config: DownloadConfig
) {
    private val store = File(context.filesDir, "zennonex-downloads.json")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val jobs = ConcurrentHashMap<Int, Job>()
    private val downloads = MutableStateFlow(load())

    class Builder {
        /** This replacement shows no notifications. */
        fun setNotificationConfig(config: NotificationConfig) = this
        fun build(context: Context) = Zennonex(context.applicationContext, DownloadConfig())
    }

    companion object {
        fun builder() = Builder()
    }

    /** Starts (or, for a known url, path and file name, keeps) a download; returns its id. */
    fun download(url: String, path: String, fileName: String, tag: String, headers: Map<String, String> = emptyMap()): Int {
        val model = DownloadModel(url, path, fileName, headers)
        if (downloads.value.none { it.id == model.id }) {
            downloads.update { it + model }
            start(model.id)
        }
        return model.id
    }

    fun observeDownloads(): Flow<List<DownloadModel>> = downloads

    suspend fun getAllDownloads(): List<DownloadModel> = downloads.value

    fun pause(id: Int) {
        jobs.remove(id)?.cancel()
        set(id) { if (it.status == Status.QUEUED || it.status == Status.PROGRESS) it.copy(status = Status.PAUSED) else it }
    }

    fun resume(id: Int) {
        if (downloads.value.any { it.id == id && it.status == Status.PAUSED }) start(id)
    }

    fun retry(id: Int) {
        if (downloads.value.any { it.id == id && (it.status == Status.FAILED || it.status == Status.CANCELLED) }) start(id)
    }

    /** Stops the download, deletes its file and keeps it listed as CANCELLED. */
    fun cancel(id: Int) {
        set(id) { it.copy(status = Status.CANCELLED, progress = 0, speedInBytePerMs = 0f) }
        stopAndDelete(id)
    }

    /** Stops the download and forgets it, deleting its file. */
    fun clearDb(id: Int) {
        stopAndDelete(id)
        downloads.update { list -> list.filter { it.id != id } }
        save()
    }

    /** The file goes once its download has stopped writing. */
    private fun stopAndDelete(id: Int) {
        val job = jobs.remove(id)
        val file = downloads.value.firstOrNull { it.id == id }?.let { File(it.path, it.fileName) } ?: return
        scope.launch {
            job?.cancelAndJoin()
            file.delete()
        }
    }

    fun clearAllDb() {
        downloads.value.forEach { clearDb(it.id) }
    }

    private fun start(id: Int) {
        set(id) { it.copy(status = Status.QUEUED, speedInBytePerMs = 0f) }
        jobs[id] = scope.launch {
            val model = downloads.value.first { it.id == id }
            val file = File(model.path, model.fileName)
            try {
                file.parentFile?.mkdirs()
                val have = if (file.exists()) file.length() else 0L
                val connection = (URL(model.url).openConnection() as HttpURLConnection).apply {
                    connectTimeout = config.connectTimeOutInMs.toInt()
                    readTimeout = config.readTimeOutInMs.toInt()
                    model.headers.forEach { (name, value) -> setRequestProperty(name, value) }
                    if (have > 0) setRequestProperty("Range", "bytes=$have-")
                }
                val code = connection.responseCode
                if (code !in 200..299) throw IOException("HTTP $code")
                val append = code == HttpURLConnection.HTTP_PARTIAL
                var done = if (append) have else 0L
                val length = connection.contentLengthLong
                val total = if (length >= 0) done + length else -1L
                val eTag = connection.getHeaderField("ETag").orEmpty()
                set(id) { if (it.status == Status.QUEUED) it.copy(status = Status.PROGRESS, total = total, eTag = eTag) else it }
                connection.inputStream.use { input ->
                    FileOutputStream(file, append).use { output ->
                        val buffer = ByteArray(8192)
                        var mark = System.currentTimeMillis()
                        var markBytes = done
                        while (true) {
                            ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val now = System.currentTimeMillis()
                            if (now - mark >= 500) {
                                val speed = (done - markBytes).toFloat() / (now - mark)
                                val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                downloads.update { list -> list.map { if (it.id == id && it.status == Status.PROGRESS) it.copy(progress = progress, speedInBytePerMs = speed) else it } }
                                mark = now
                                markBytes = done
                            }
                        }
                    }
                }
                set(id) { if (it.status == Status.PROGRESS) it.copy(status = Status.SUCCESS, progress = 100, total = done) else it }
            } catch (e: IOException) {
                set(id) { if (it.status == Status.QUEUED || it.status == Status.PROGRESS) it.copy(status = Status.FAILED) else it }
            } finally {
                jobs.remove(id, coroutineContext[Job])
            }
        }
    }

    /** Changes one download and writes the list down. */
    private fun set(id: Int, change: (DownloadModel) -> DownloadModel) {
        downloads.update { list -> list.map { if (it.id == id) change(it) else it } }
        save()
    }

    @Synchronized
    private fun save() {
        store.writeText(Gson().toJson(downloads.value))
    }

    /** A download that was running when the app stopped comes back paused. */
    private fun load(): List<DownloadModel> = try {
        Gson().fromJson<List<DownloadModel>>(store.readText(), object : TypeToken<List<DownloadModel>>() {}.type)
            .map { if (it.status == Status.QUEUED || it.status == Status.PROGRESS) it.copy(status = Status.PAUSED) else it }
    } catch (e: Exception) {
        emptyList()
    }
}
