package com.dornenex.xmplayer.presentation.home.viewModel

import com.dornenex.xmplayer.model.Folder

private suspend fun ViewModelHome.sendFolder(folder: Folder) {
    // Each folder goes out on its own; send suspends until accepted.
    folderChannel.send(folder)
}
