package com.dornenex.xmplayer.local

import android.provider.MediaStore
import com.dornenex.xmplayer.Reposeter.Repos_Folder
import com.dornenex.xmplayer.TestMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReposFolderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    @Test
    fun videosAreListedByFolderEachUnderItsOwnFolderOnly() {
        val store = TestMediaStore.withVideos("/sdcard/Movies/a.mp4", "/sdcard/DCIM/b.mp4", "/sdcard/Movies/c.mkv",
            "/sdcard/Movies/Old/d.mp4", "/sdcard/Movies2/e.mp4")
        val folders = ReposFolder().fetchMediaFile(context.contentResolver.query(uri, null, null, null, null), uri, context)

        assertEquals(listOf("/sdcard/Movies", "/sdcard/DCIM", "/sdcard/Movies/Old", "/sdcard/Movies2"), folders.map { it.name })
        assertEquals(listOf(listOf("a.mp4", "c.mkv"), listOf("b.mp4"), listOf("d.mp4"), listOf("e.mp4")),
            folders.map { f -> f.mediaFiles.map { it.displayName } })
        val a = folders[0].mediaFiles[0]
        assertEquals(listOf("a", "1000", "60000", "/sdcard/Movies/a.mp4"), listOf(a.title, a.size, a.duration, a.path))

        // The older screens' reader lists the same folders.
        val old = Repos_Folder().fetchMedieFile(context.contentResolver.query(uri, null, null, null, null), uri, context)
        assertEquals(folders.map { f -> f.mediaFiles.map { it.path } }, old.map { f -> f.mediaFiles.map { it.path } })
        assertTrue(store.cursors.all { it.isClosed })
    }

    @Test
    fun allVideosGoIntoOneFolder() {
        TestMediaStore.withVideos("/sdcard/Movies/a.mp4", "/sdcard/DCIM/b.mp4")
        val all = ReposFolder().fetchAllMediaFile(context.contentResolver.query(uri, null, null, null, null), uri, context)
        assertEquals("all", all.name)
        assertEquals(listOf("/sdcard/Movies/a.mp4", "/sdcard/DCIM/b.mp4"), all.mediaFiles.map { it.path })
    }
}
