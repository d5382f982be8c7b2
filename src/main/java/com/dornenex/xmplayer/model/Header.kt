/*
 * Holds a mutable referer string, empty by default, stored inside each Movie.
 */
package com.dornenex.xmplayer.model

data class Header(
    var referer: String = ""
)
