package com.dornenex.xmplayer.ads

/**
 * How a native ad template is drawn; a style built with no values keeps the template's own look.
 */
class NativeTemplateStyle private constructor() {
    class Builder {
        fun build() = NativeTemplateStyle()
    }
}
