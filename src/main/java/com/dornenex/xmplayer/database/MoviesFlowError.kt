/*
 * Reports a failure on a movie-list flow by logging it and emitting one Resource.Error.
 */
package com.dornenex.xmplayer.database

import android.util.Log
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<Movie>>>.moviesFlowError(
    throwable: Throwable
){
    Log.e("TAG", "getMovies: $throwable")
    // A null throwable message falls back to the literal "error".
    emit(Resource.Error(APIError(message = throwable.message ?: "error")))
}
