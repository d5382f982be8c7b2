/*
 * Completion hook for a Boolean-result flow; nothing is emitted from its empty body.
 */
package com.dornenex.xmplayer.database

import kotlinx.coroutines.flow.FlowCollector
import com.dornenex.xmplayer.utils.Resource

internal suspend fun FlowCollector<Resource<Boolean>>.handleDeleteMovieByLinkCompletion() {

}
