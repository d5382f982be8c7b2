/*
 * Reports a failed movie insert as a single error value on a Boolean flow.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.insertMoviesError(e: Throwable) {
    // A throwable without a message yields the text "error".
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"

            )
        )
    )
}
