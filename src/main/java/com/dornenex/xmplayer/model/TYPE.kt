/*
 * Five constants covering TV or phone connection, a link, and play and pause.
 */
package com.dornenex.xmplayer.model

enum class TYPE {
    CONNECTED_TV,
    CONNECTED_PHONE,
    LINK,
    PLAY,
    PAUSE
}
