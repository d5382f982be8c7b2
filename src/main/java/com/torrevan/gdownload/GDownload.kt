package com.torrevan.gdownload

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService

object GDownload : DefaultLifecycleObserver {
    // Nothing here assigns it, so onDestroy shuts it down only once it is set
    private lateinit var backgroundExecutorImpl: ExecutorService

    init {
       // Runs once, on first access to GDownload, before any lifecycle callback.
       Initializer()
    }

    override fun z(owner: LifecycleOwner) {
    }
    override fun onDestroy(owner: LifecycleOwner) {
        // shutdownNow interrupts running tasks and discards queued ones.
        if (::backgroundExecutorImpl.isInitialized) backgroundExecutorImpl.shutdownNow()
    }
    override fun onStart(owner: LifecycleOwner) {
    }
    override fun A() {
    }
    override fun y() {
    }
    override fun onStop(owner: LifecycleOwner) {
    }
}
