/*
 * Groups MediaStore video rows into Folder objects, either as one catch-all folder or as one
 * folder per parent directory. Callers pass in a cursor they have already queried, and each public
 * method reads from it and then closes it. Both read the same seven video columns into MediaFile
 * objects, so the cursor must include all of them. The per-directory grouping uses the cursor only
 * to find directory paths. It then runs a second MediaStore query per new directory through the
 * private helper, so a folder's contents come from that query.
 */
package com.dornenex.xmplayer.Reposeter;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dornenex.xmplayer.Model.Folder;
import com.dornenex.xmplayer.Model.MediaFile;

import java.util.ArrayList;

public class Repos_Folder {

    /**
     * Returns the videos that lie directly in the given folder: "/sdcard/Movies" matches
     * "/sdcard/Movies/a.mp4" but not "/sdcard/Movies/Old/a.mp4" or "/sdcard/Movies2/b.mp4". A null
     * cursor yields an empty list.
     */
    private ArrayList<MediaFile> fetchMediaFiles(String path, Context context) {

        ArrayList<MediaFile> arrayList = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The first pattern keeps any path below the folder, and the second drops paths with
        // another slash after it, which lie in subfolders.
        String selection = MediaStore.Video.Media.DATA + " like? and " + MediaStore.Video.Media.DATA + " not like?";
        String[] selectionArgs = {path + "/%", path + "/%/%"};
        // A null projection returns every column, so all seven getColumnIndex lookups below find
        // their column. A null sort order leaves the row order to the provider.
        Cursor cursor1 = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
        if (cursor1 != null) {
            while (cursor1.moveToNext()) {
                // Every column, including the numeric size, duration and date_added, is read as
                // text, because MediaFile is built from strings.
                String id = cursor1.getString(cursor1.getColumnIndex(MediaStore.Video.Media._ID));
                String title = cursor1.getString(cursor1.getColumnIndex(MediaStore.Video.Media.TITLE));
                String display_name = cursor1.getString(cursor1.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                String size = cursor1.getString(cursor1.getColumnIndex(MediaStore.Video.Media.SIZE));
                String duration = cursor1.getString(cursor1.getColumnIndex(MediaStore.Video.Media.DURATION));
                String path1 = cursor1.getString(cursor1.getColumnIndex(MediaStore.Video.Media.DATA));
                String date_added = cursor1.getString(cursor1.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                MediaFile mediaFile = new MediaFile(id, title, display_name, size, duration, path1, date_added);
                arrayList.add(mediaFile);
            }
            // The cursor is closed only once it has been read through, and a null cursor never
            // reaches here.
            cursor1.close();
        }

        return arrayList;
    }

    /**
     * Puts every row of the given cursor into one folder named "all"; a null cursor gives that
     * folder an empty list. Rows are read from the cursor's current position onward, and the
     * cursor is closed.
     */
    public Folder fetchAllMedieFile(Cursor cursor, Uri uri, Context context) {
        ArrayList<MediaFile> arrayList = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                String display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String date_added = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                MediaFile mediaFile = new MediaFile(id, title, display_name, size, duration, path, date_added);
                arrayList.add(mediaFile);
            }
            cursor.close();
        }
        // The uri and context arguments play no part in the result; only the cursor rows do.
        return new Folder("all", arrayList);
    }

    /**
     * Returns one folder per distinct parent directory, in the order each directory first appears
     * in the cursor, which is closed. A folder's files come from a fresh query, not from the
     * cursor rows.
     */
    public ArrayList<Folder> fetchMedieFile(Cursor cursor, Uri uri, Context context) {
        ArrayList<MediaFile> arrayList = new ArrayList<>();
        ArrayList<Folder> folders = new ArrayList<>();
        ArrayList<String> dir_name = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                String display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                String duration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String date_added = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));
                MediaFile mediaFile = new MediaFile(id, title, display_name, size, duration, path, date_added);
                // The parent directory is everything before the last slash, so
                // "/sdcard/Movies/a.mp4" gives "/sdcard/Movies". A path with no slash makes
                // substring(0, -1) throw, and a null DATA value throws on lastIndexOf.
                String folderPath = path.substring(0, path.lastIndexOf("/"));
                // dir_name records directories already turned into folders, so ten videos in one
                // directory cost one query, not ten. The contains check is a linear scan.
                if (!dir_name.contains(folderPath)) {
                    dir_name.add(folderPath);
                    // This queries the folder again, so the folder's list also holds videos that
                    // the caller's cursor may have filtered out.
                    ArrayList<MediaFile> folderFiles = fetchMediaFiles(folderPath, context);
                    folders.add(new Folder(folderPath, folderFiles));
                }
            }
            cursor.close();
        }
        return folders;
    }

}
