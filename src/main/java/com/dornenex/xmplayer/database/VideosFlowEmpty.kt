/*
 * Empty-result handler for a video-list flow; it emits no value.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<Video>>>.videosFlowEmpty() {
}
