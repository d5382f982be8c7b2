/*
 * Completion hook for a Boolean flow; the empty body adds no emission.
 */
package com.dornenex.xmplayer.database

import kotlinx.coroutines.flow.FlowCollector
import com.dornenex.xmplayer.utils.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.handleDeleteAllVideoCompletion() {

}
