/*
 * One field-level validation error: the field name and its message.
 */
package com.dornenex.xmplayer.utils

data class APIFormError(
    var field : String = "",
    var message : String = "",
)
