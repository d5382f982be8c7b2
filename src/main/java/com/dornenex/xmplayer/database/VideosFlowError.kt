/*
 * Emits one Resource.Error on a video-list flow, built from the throwable's message.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<Video>>>.videosFlowError(
    exception: Throwable
){
    // Uses "error" when the message is null.
    emit(Resource.Error(APIError(message = exception.message ?: "error")))
}
