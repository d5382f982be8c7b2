/*
 * Emits the video list as one Resource.Success, logging it before and after.
 */
package com.dornenex.xmplayer.database

import android.util.Log
import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<Video>>>.videosFlowSuccess(
    list: List<Video>
){
    Log.e("TAG", "getVideosFlow: $list")
    emit(Resource.Success(data = list))
    // Reached only if emit returns without throwing, so a cancelled or failing collector skips it.
    Log.e("TAG", "getVideosFlow2: $list")
}
