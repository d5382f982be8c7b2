/*
 * Wraps a caught Throwable in APIError and emits it as Resource.Error to the Boolean flow's
 * collector.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.handleDeleteMovieByLinkError(e: Throwable) {
    // The elvis fallback keeps the message non-null when the Throwable carries none.
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"
            )
        )
    )
}
