/*
 * Logs a failed video update under the MoviesRep tag, then emits one error.
 */
package com.dornenex.xmplayer.database

import android.util.Log
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.updateVideoError(e: Throwable) {
    Log.e("MoviesRep", "updateMovies : exception $e")
    // A missing message becomes "error".
    emit(Resource.Error(APIError(message = e.message ?: "error")))
}
