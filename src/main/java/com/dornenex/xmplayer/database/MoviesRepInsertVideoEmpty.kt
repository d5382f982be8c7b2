/*
 * Empty-result handler for a Boolean video-insert flow; emits nothing.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Boolean>>.insertVideoEmpty() {
}
