/*
 * Builds a Media3 data source factory that reads media from the shared disk cache in CacheUtil and
 * fetches misses over HTTP. The private helper supplies that HTTP upstream with a Base64-encoded
 * Referer and a custom user agent.
 */
package com.dornenex.xmplayer.utils

import android.content.Context
import android.util.Base64

import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource

@UnstableApi
private fun createDataSourceFactoryWithHeaders(
    context: Context,
    refLink: String = "",
    userAgent: String = "agent"
): HttpDataSource.Factory {
    // These headers go on every request the returned factory makes, and NO_WRAP keeps the encoded
    // Referer free of line breaks.
    val headers = mutableMapOf<String, String>()
    // Encode the referer as Base64
    Base64.encodeToString(refLink.toByteArray(), Base64.NO_WRAP)?.let {
        headers["Referer"] = it
    }

    return DefaultHttpDataSource.Factory()
        .setDefaultRequestProperties(headers)
        .setUserAgent(
            Util.getUserAgent(context, userAgent)
        )
}

/**
 * Builds a DataSource.Factory backed by the disk cache,
 * adding Referer and User-Agent headers to upstream requests.
 */
@UnstableApi
fun getCacheDataSourceFactory(
    context: Context,
    refLink: String = "",
    userAgent: String = "agent"
): DataSource.Factory {
    val cache = CacheUtil.getCache(context)
    val httpDataSourceFactory = createDataSourceFactoryWithHeaders(context, refLink, userAgent)

    // Reads try the cache first, but fetched data is never written back, and a cache read error
    // falls back to the network.
    return CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(httpDataSourceFactory)
        .setCacheWriteDataSinkFactory(null) // Disables cache writes
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}
