package com.dornenex.xmplayer.presentation.home.viewModel

import com.dornenex.xmplayer.model.Movie

private suspend fun ViewModelHome.loadMovies(): List<Movie> {
    // Any exception from getMovies propagates unchanged to the caller of this wrapper.
    return getMovies()
}
