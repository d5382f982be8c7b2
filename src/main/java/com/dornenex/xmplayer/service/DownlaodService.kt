package com.dornenex.xmplayer.service

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

//create a function to starting workmanager
fun startDownloadWork(context: Context) {
    // 15 minutes is the smallest repeat interval WorkManager accepts for periodic work.
    val myWork = PeriodicWorkRequestBuilder<DownloadWorker>(15, TimeUnit.MINUTES).build()
    // One periodic request under one name: a later call keeps the one already enqueued.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork("DownloadWorker", ExistingPeriodicWorkPolicy.KEEP, myWork)
}
