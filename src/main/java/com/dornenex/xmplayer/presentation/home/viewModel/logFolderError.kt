package com.dornenex.xmplayer.presentation.home.viewModel

import android.util.Log
import com.dornenex.xmplayer.model.Folder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the exception message is logged, so the stack trace is dropped.
 */
private suspend fun FlowCollector<List<Folder>>.logFolderError(e: Throwable) {
    // Only logged; nothing is emitted in place of the failed folders
    Log.d("TAG", "Error fetching folders: ${e.message}")
}
