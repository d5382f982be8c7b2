/*
 * Resize modes, each carrying a fixed integer value.
 */
package com.dornenex.xmplayer.commun

enum class EnumTags(val value: Int) {
    RESIZE_MODE_FIT(1),
    RESIZE_MODE_FILL(2),
    RESIZE_MODE_ZOOM(3),
    RESIZE_MODE_FIXED_HEIGHT(4),
}
