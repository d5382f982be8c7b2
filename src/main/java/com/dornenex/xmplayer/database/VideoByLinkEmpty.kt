/*
 * Single-video collector extension that returns without emitting any Resource value to the
 * collector.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<Video>>.videoByLinkEmpty(){
    // Intentionally emits nothing.
}
