/*
 * Turns a thrown error into one Resource.Error emission on a Boolean-result flow.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.handleDeleteAllError(e: Throwable) {
    // A null exception message falls back to the literal "error", so APIError always gets text.
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"
            )
        )
    )
}
