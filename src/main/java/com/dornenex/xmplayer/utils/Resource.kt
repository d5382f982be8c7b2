/*
 * Result of a data call: Success holds data, Error an APIError, OnProgress total and downloaded
 * counts; the other fields keep their defaults.
 */
package com.dornenex.xmplayer.utils

sealed class Resource<T>(
    val data: T? = null,
    val total:Long = 0L,
    val downloading:Long = 0L,
    val message: String = "",
    val apiError : APIError = APIError()
) {
    class Error<T>(apiError: APIError) : Resource<T>(apiError = apiError)
    class Success<T>(data: T) : Resource<T>(data = data)
    class OnProgress<T>(total:Long, downloading:Long):Resource<T>(total = total, downloading = downloading)
}
