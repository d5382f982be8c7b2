/*
 * Turns a throwable into a logged error and one Resource.Error emission on a single-video flow.
 */
package com.dornenex.xmplayer.database

import android.util.Log
import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Video>>.videoByLinkError(exception: Throwable){
    Log.e("MoviesRep", "updateMovies : exception $exception")
    // A null exception message becomes the literal "error".
    emit(Resource.Error(APIError(message = exception.message ?: "error")))
}
