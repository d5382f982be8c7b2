package com.dornenex.xmplayer.presentation.home.viewModel

import com.dornenex.xmplayer.model.Folder

private suspend fun ViewModelHome.sendFolders(list: List<Folder>) {
    // send suspends until the channel accepts the whole list at once.
    _foldersChannel.send(list)
}
