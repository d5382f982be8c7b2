/*
 * Reads video entries from the MediaStore and turns them into Folder objects: either one folder
 * named "all" holding every row of a caller's cursor, or one folder per parent directory found in
 * that cursor. In the per-directory case the cursor only supplies directory paths; each
 * directory's contents come from a second query that fetchMediaFiles runs against the external
 * video collection. Both public methods close the cursor they receive, so the caller must not use
 * it afterwards.
 */
package com.dornenex.xmplayer.local

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.dornenex.xmplayer.model.Folder
import com.dornenex.xmplayer.model.MediaFile
import javax.inject.Inject

class ReposFolder @Inject constructor() {


    @SuppressLint("SuspiciousIndentation")
    private fun fetchMediaFiles(folderPath: String,context: Context): MutableList<MediaFile> {
        val mediaFiles: MutableList<MediaFile> = ArrayList()
        // Only the external-storage video collection is searched.
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // Only the files directly in folderPath: not those of its subfolders, nor of a folder
        // whose path merely starts with it.
        val cursor: Cursor? = context.contentResolver.query(
            uri,
            null, MediaStore.Video.Media.DATA+" like? and "+MediaStore.Video.Media.DATA+" not like?",
            arrayOf("$folderPath/%", "$folderPath/%/%"), null
        )


        // moveToNext steps onto the first row, then the do-while reads it and every later one; a
        // null or empty cursor yields an empty list.
        if (cursor!=null&&cursor.moveToNext()) {
            do {
                val id =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                val displayName =
                  cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                val size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                val duration =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                val dateAdded = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                val mediaFile = MediaFile(id, title, displayName, size, duration, path, dateAdded)
                    mediaFiles.add(mediaFile)
            }  while (cursor.moveToNext())
        }
        // The query cursor is closed here, after all rows are copied.
        cursor?.close()
        return mediaFiles
    }

        fun fetchAllMediaFile(
            cursor: Cursor?,
            uri: Uri,
            context: Context
        ) : Folder {
            val mediaFiles: MutableList<MediaFile> = ArrayList()

            if (cursor != null&&cursor.moveToNext()) {
                do {
                    val id =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                    val title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                    val displayName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                    val size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                    val duration =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                    val dateAdded =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                        val mediaFile =
                            MediaFile(id, title, displayName, size, duration, path, dateAdded)

                        mediaFiles.add(mediaFile)
                } while (cursor.moveToNext())
            }
            cursor?.close()
             // Every row lands in this single folder, whatever its directory; a null or empty
             // cursor gives a folder with no files.
             return Folder("all",mediaFiles )
                }


    fun fetchMediaFile(
        cursor: Cursor?,
        uri: Uri,
        context: Context
    ): List<Folder> {
        val mediaFiles: MutableList<MediaFile> = ArrayList()
        val folders: MutableList<Folder> = ArrayList()
        // Directories already turned into folders, which keeps each directory to one Folder even
        // when many files share it.
        val folderPath: MutableList<String> = ArrayList()

        if (cursor != null&&cursor.moveToNext()) {
            do {
                val id =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                val displayName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                val size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                val duration =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                val path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                val dateAdded =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                    val mediaFile = MediaFile(id, title, displayName, size, duration, path, dateAdded)
                // Parent directory of the file; each directory becomes one folder
                val folderUri = path!!.substring(0, path.lastIndexOf("/"))
                // The contains check is a linear scan, so the time spent grows with the number of
                // distinct directories.
                if (!folderPath.contains(folderUri)) {
                    folderPath.add(folderUri)
                    // The folder's files come from a fresh MediaStore query, so its list can
                    // differ from the rows in this cursor: only files directly inside the
                    // directory are included.
                    folders.add(Folder(folderUri, fetchMediaFiles(folderUri, context)))
                }
            }  while (cursor.moveToNext())
        }
        cursor?.close()
        // Folders keep the order in which their directories first appear in the cursor.
        return folders
    }


}
