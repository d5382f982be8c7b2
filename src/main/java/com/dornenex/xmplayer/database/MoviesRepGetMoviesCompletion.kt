/*
 * Completion hook for the movie-list flow; its empty body sends no further value to collectors.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<Movie>>>.handleGetMoviesCompletion() {

}
