/*
 * Maps a throwable to one Resource.Error on a video-list flow, without logging it.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<Video>>>.videosError(
    exception: Throwable
){
    // Missing messages are replaced with "error".
    emit(Resource.Error(APIError(message = exception.message ?: "error")))
}
