package com.dornenex.xmplayer.presentation.home.viewModel

import android.content.Context
import android.widget.Toast
import com.dornenex.xmplayer.model.Folder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private suspend fun FlowCollector<Folder>.showMediaError(context: Context, e: Throwable) {
    // Toast must be shown on the main thread; the caller resumes on its own dispatcher afterwards.
    withContext(Dispatchers.Main) {
        Toast.makeText(
            context,
            e.message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
