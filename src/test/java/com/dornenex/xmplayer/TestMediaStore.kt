package com.dornenex.xmplayer

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Robolectric

/**
 * The device's video table for the tests: a provider at MediaStore's authority over an in-memory
 * SQLite table, so that queries with a selection work as on a device.
 */
class TestMediaStore : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _display_name TEXT, _size TEXT, duration TEXT, _data TEXT, date_added TEXT)")
    }

    /** Every cursor handed out, to check that the readers close them. */
    val cursors = mutableListOf<Cursor>()

    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        db.query("video", projection, selection, args, null, null, sort).also { cursors += it }
    override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, db.insert("video", null, values).toString())
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** Registers the table and puts one row per path in it. */
        fun withVideos(vararg paths: String): TestMediaStore {
            val store = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
            paths.forEachIndexed { i, path ->
                store.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(MediaStore.Video.Media.TITLE, path.substringAfterLast('/').substringBefore('.'))
                    put(MediaStore.Video.Media.DISPLAY_NAME, path.substringAfterLast('/'))
                    put(MediaStore.Video.Media.SIZE, "${1000 + i}")
                    put(MediaStore.Video.Media.DURATION, "${60000 * (i + 1)}")
                    put(MediaStore.Video.Media.DATA, path)
                    put(MediaStore.Video.Media.DATE_ADDED, "${1700000000 + i}")
                })
            }
            return store
        }
    }
}
