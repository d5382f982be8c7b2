package com.dornenex.xmplayer

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * WorkManager starts on demand from this configuration, so its workers get their dependencies
 * from Hilt.
 */
@HiltAndroidApp(Application::class)
class XmPlayerApplication : Hilt_XmPlayerApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
