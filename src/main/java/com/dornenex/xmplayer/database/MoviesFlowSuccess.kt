/*
 * Emits the given movie list, unchanged and possibly empty, as a single Resource.Success.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<List<Movie>>>.moviesFlowSuccess(
    list: List<Movie>
){
    emit(Resource.Success(data = list))
}
