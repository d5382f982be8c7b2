/*
 * Converts a Throwable into a Resource.Error emission on a Boolean-result flow.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.handleDeleteMovieError(e: Throwable) {
    // Uses the exception's message, or the literal "error" when that message is null.
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"
            )
        )
    )
}
