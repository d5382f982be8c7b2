/*
 * Turns a caught failure into one error value on a video-list flow, so collectors get data, not an
 * exception.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<Video>>>.videosLastError(e: Throwable) {
    // The text "error" is used when the throwable has no message.
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"

            )
        )
    )
}
