/*
 * Error details returned by an API call, with per-field form errors.
 */
package com.dornenex.xmplayer.utils

data class APIError(
    var statusCode : Int = -1,
    var message : String = "",
    var errors : List<APIFormError> = emptyList()
)
