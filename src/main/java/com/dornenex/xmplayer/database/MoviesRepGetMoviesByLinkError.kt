/*
 * Converts a failure into a Resource.Error emission on a flow that otherwise carries a list of
 * Movie.
 */
package com.dornenex.xmplayer.database

import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.utils.APIError
import com.dornenex.xmplayer.utils.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<List<Movie>>>.handleGetMoviesByLinkError(e: Throwable) {
    // A null message becomes "error", so the APIError never carries a null text.
    emit(
        Resource.Error(
            APIError(
                message = e.message ?: "error"
            )
        )
    )
}
