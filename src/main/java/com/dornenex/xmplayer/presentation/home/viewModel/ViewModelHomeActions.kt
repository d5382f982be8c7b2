package com.dornenex.xmplayer.presentation.home.viewModel

import android.util.Log
import com.dornenex.xmplayer.model.Video
import com.dornenex.xmplayer.utils.Resource

//update video list
internal suspend fun ViewModelHome.applyVideoUpdate(async: Resource<List<Video>>){
    (if (async is Resource.Success) {
        //map both list after update
        val newlist = getChangedItemsVideo(
            async.data?.toMutableList() ?: mutableListOf()
        )
        // The first call gets only the incoming list; the second also gets the current listVideo.
        // Results that are not Success change nothing.
        val update = getChangedItemsVideo(
            async.data?.toMutableList() ?: mutableListOf(), listVideo.toMutableList()
        )

        Log.e("ViewModelHome", "getVideoUpdates: newlist $newlist")
        Log.e("ViewModelHome", "getVideoUpdates: update $update")


        updateItemInUiVideo(
            update,
            newlist
        )

    } else {
        //nothings
    })

}

//delete all loaded items
internal suspend fun ViewModelHome.removeAll(async: Resource<Boolean>){
    // Clears the cached list, then emits an empty list so _homeList observers show no items.
    listComplete.clear()
    _homeList.emit(mutableListOf())


}
