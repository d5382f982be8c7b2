package com.dornenex.xmplayer.presentation.home.viewModel

import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.utils.Resource

private suspend fun ViewModelHome.updateMovies(resource: Resource<List<Movie>>) {
    // Only Success reaches the UI; null data counts as empty when compared against listMovies.
    if (resource is Resource.Success) {
        val result =
            getChangedItems(((resource.data ?: mutableListOf()).toMutableList() as MutableList<Any>))
        updateItemInUi(
            getChangedItemsMovies(
                (resource.data
                    ?: mutableListOf()).toMutableList(), (listMovies).toMutableList(),
            ),
            result
        )
    }
}
