/*
 * Lets Room store a java.sql.Date as a Long of epoch milliseconds, and a DownloadModel, Header,
 * MediaFile or Movie as JSON text, turning each back when rows are read. Room picks each method by
 * its parameter and return types.
 */
package com.dornenex.xmplayer.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornenex.xmplayer.model.Header
import com.dornenex.xmplayer.model.MediaFile
import com.dornenex.xmplayer.model.Movie
import com.zennonex.DownloadModel

class Converters {
    @TypeConverter
    fun dateToTimestamp(date: java.sql.Date?): Long? {
        // A null date stays null, so the column is left NULL.
        return date?.time
    }

    @TypeConverter
    fun fromDownloadToString(downloadModels: DownloadModel?): String {
        // Gson writes a null model as the text "null", not NULL, and the matching reader turns
        // that text back into null.
        return Gson().toJson(downloadModels)
    }

    @TypeConverter
    fun fromHeaderToString(header: Header?): String {
        return Gson().toJson(header)
    }

    @TypeConverter
    fun fromMediaFileToString(movie: MediaFile?): String {
        return Gson().toJson(movie)
    }

    @TypeConverter
    fun fromMovieToString(movie: Movie?): String {
        return Gson().toJson(movie)
    }

    @TypeConverter
    fun fromStringToDownload(json: String?): DownloadModel? {
        // Only a NULL column is checked; other text goes straight to Gson, which throws on
        // malformed JSON.
        return if (json == null) null
        else Gson().fromJson<DownloadModel>(json, object : TypeToken<DownloadModel>() {}.type)
    }

    @TypeConverter
    fun fromStringToHeader(json: String?): Header? {
        return if (json == null) null
        else Gson().fromJson<Header>(json, object : TypeToken<Header>() {}.type)
    }

    @TypeConverter
    fun fromStringToMediaFile(json: String?): MediaFile? {
        return if (json == null) null
        else Gson().fromJson<MediaFile>(json, object : TypeToken<MediaFile>() {}.type)
    }

    @TypeConverter
    fun fromStringToMovie(json: String?): Movie? {
        return if (json == null) null
        else Gson().fromJson<Movie>(json, object : TypeToken<Movie>() {}.type)
    }

    @TypeConverter
    fun fromTimestamp(value: Long?): java.sql.Date? {
        // Reverses dateToTimestamp, so 0 gives the Date at the epoch start.
        return value?.let { java.sql.Date(it) }
    }
}
