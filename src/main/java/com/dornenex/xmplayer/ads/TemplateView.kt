package com.dornenex.xmplayer.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dornenex.xmplayer.R

/**
 * The slot a native ad is shown in: it inflates the template layout named by
 * `app:gnt_template_type` and takes its look from a [NativeTemplateStyle].
 */
class TemplateView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TemplateView)
        val template = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.gnt_small_template_view)
        attributes.recycle()
        LayoutInflater.from(context).inflate(template, this, true)
    }

    var styles: NativeTemplateStyle? = null
        private set

    fun setStyles(styles: NativeTemplateStyle) {
        this.styles = styles
    }
}
