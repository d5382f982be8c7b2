/*
 * Reports a failure as a single Resource.Error value on the Boolean-result flow it extends.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.handleDeleteAllVideoError(e: Throwable) {
    // When the Throwable has no message, the text "error" is used instead of null.
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"
            )
        )
    )
}
