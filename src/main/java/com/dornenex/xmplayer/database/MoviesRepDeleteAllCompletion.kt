/*
 * Completion hook for a Boolean-result flow; its empty body emits nothing.
 */
package com.dornenex.xmplayer.database

import kotlinx.coroutines.flow.FlowCollector
import com.dornenex.xmplayer.utils.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.handleDeleteAllCompletion() {

}
