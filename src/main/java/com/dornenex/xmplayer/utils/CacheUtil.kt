/*
 * Holds one lazily created SimpleCache for the app, stored in media3_cache under the cache
 * directory and trimmed least-recently-used beyond 100 MB.
 */
package com.dornenex.xmplayer.utils

import android.content.Context

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

import java.io.File

object CacheUtil {

    // 100MB cache size
    private const val CACHE_SIZE = 100 * 1024 * 1024L
    private var simpleCache: SimpleCache? = null

    @UnstableApi
    fun getCache(context: Context): SimpleCache {
        if (simpleCache == null) {
            val cacheDir = File(context.cacheDir, "media3_cache")
            val evictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
            // It is reused after this, since Media3 allows only one SimpleCache per folder.
            simpleCache = SimpleCache(cacheDir, evictor)
        }
        return simpleCache!!
    }
}
