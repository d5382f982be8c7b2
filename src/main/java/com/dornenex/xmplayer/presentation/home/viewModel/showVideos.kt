package com.dornenex.xmplayer.presentation.home.viewModel

import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource

private suspend fun ViewModelHome.showVideos(resource: Resource<List<Video>>) {
    // Non-success resources emit nothing, and a success with null data emits an empty list.
    if (resource is Resource.Success) {
        _homeList.emit(
            (resource.data?.let { changeVideoAndAddAds(it) } ?: emptyList())
        )
    }
}
