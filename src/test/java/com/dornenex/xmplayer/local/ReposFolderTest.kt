package com.dornenex.xmplayer.local

import android.provider.MediaStore
import com.dornenex.xmplayer.TestMediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReposFolderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    @Test
    fun videosAreListedByFolder() {
        TestMediaStore.withVideos("/sdcard/Movies/a.mp4", "/sdcard/DCIM/b.mp4", "/sdcard/Movies/c.mkv")
        val folders = ReposFolder().fetchMediaFile(context.contentResolver.query(uri, null, null, null, null), uri, context)

        assertEquals(listOf("/sdcard/Movies", "/sdcard/DCIM"), folders.map { it.name })
        assertEquals(listOf("a.mp4", "c.mkv"), folders[0].mediaFiles.map { it.displayName })
        val a = folders[0].mediaFiles[0]
        assertEquals(listOf("a", "1000", "60000", "/sdcard/Movies/a.mp4"), listOf(a.title, a.size, a.duration, a.path))
    }

    @Test
    fun allVideosGoIntoOneFolder() {
        TestMediaStore.withVideos("/sdcard/Movies/a.mp4", "/sdcard/DCIM/b.mp4")
        val all = ReposFolder().fetchAllMediaFile(context.contentResolver.query(uri, null, null, null, null), uri, context)
        assertEquals("all", all.name)
        assertEquals(listOf("/sdcard/Movies/a.mp4", "/sdcard/DCIM/b.mp4"), all.mediaFiles.map { it.path })
    }
}
