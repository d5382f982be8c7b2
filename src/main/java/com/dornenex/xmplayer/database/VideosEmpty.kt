/*
 * Video-list collector extension that returns without emitting, so the collector receives nothing
 * from it.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<Video>>>.videosEmpty(){
    // Intentionally emits nothing.
}
