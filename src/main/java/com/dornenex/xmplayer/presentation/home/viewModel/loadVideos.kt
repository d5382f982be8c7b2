package com.dornenex.xmplayer.presentation.home.viewModel

import com.dornenex.xmplayer.model.Video

private suspend fun ViewModelHome.loadVideos(): List<Video> {
    // Any exception from getVideo propagates unchanged to the caller of this wrapper.
    return getVideo()
}
