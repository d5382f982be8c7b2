/*
 * Two-value enum naming the device side: phone or TV.
 */
package com.dornenex.xmplayer.model

enum class Sender {
    PHONE,
    TV
}
