/*
 * Logs a failed video insert, then emits one error value on the Boolean flow.
 */
package com.dornenex.xmplayer.database

import android.util.Log
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.insertVideoError(e: Throwable) {
    // Logging comes before emit, so the failure is recorded even if emit throws.
    Log.e("TAG", "insertVideo:$e ")
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"

            )
        )
    )
}
