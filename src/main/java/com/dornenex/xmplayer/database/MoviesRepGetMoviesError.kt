/*
 * Logs a movie-list failure under tag "TAG", then passes it downstream as one Resource.Error.
 */
package com.dornenex.xmplayer.database

import android.util.Log
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<Movie>>>.handleGetMoviesError(e: Throwable) {
    // Interpolating the Throwable logs its toString form, which includes the exception class as
    // well as its message.
    Log.e("TAG", "getMovies: $e")

    // A null message is replaced by the literal "error".
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"
            )
        )
    )
}
