package com.dornenex.xmplayer.presentation.home.viewModel

import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.dornenex.xmplayer.model.Folder

private suspend fun ViewModelHome.loadFolders(cursor: Cursor, uri: Uri, context: Context)
: List<Folder> {
    // The cursor is handed through as is and is not closed here.
    return getFolders(cursor, uri, context)
}
