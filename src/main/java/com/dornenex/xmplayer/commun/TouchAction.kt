/*
 * Enumerates three touch actions: Brightness, Volume and Time.
 */
package com.dornenex.xmplayer.commun

enum class TouchAction {
    Brightness,
    Volume,
    Time
}
