/*
 * Compound view of an icon and a label whose tint switches between an inactive and an active
 * colour pair, read from the CustomToggelButton styleable. The constructor reads size, icon, text
 * and colour attributes once, recycles the TypedArray and applies the inactive look.
 * toggleInActive and toggleInDisactive then recolour the label and icon. Each picks the light
 * colour only when that colour was set and isDark is false; otherwise it uses the dark variant.
 * Owners set isDark first, then call these methods to show which item is selected.
 */
package com.dornenex.xmplayer.commun.componot

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.databinding.CustemToggeleButtonBinding

class ToggeleButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
     /**
      * Public so the owner can switch palettes; a change shows only on the next toggle call, not
      * at once.
      */
     var isDark = false
     private var text :String = ""
     private lateinit var  attributes : TypedArray
     private val binding by lazy {
        CustemToggeleButtonBinding.inflate(LayoutInflater.from(context),this,true)
    }
    private var iconSize = 0
    private var iconResource = 0
    private var textSize = 0F
    /**
     * When true, the active state in light mode removes the icon tint so the drawable shows its
     * own colours.
     */
    private var natir = false
    /**
     * Colour attributes default to 0, which the code treats as unset and answers by falling back
     * to the dark variant.
     */
    private var colorCas1 = 0
    private var colorCas2 = 0
    private var colorCas2Dark = 0
    private var colorCas1Dark = 0
    /**
     * Every attribute must be read before recycle(), because the TypedArray cannot be used after
     * it.
     */
    init {
        attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomToggelButton)
        this.gravity = Gravity.CENTER
        iconSize = attributes.getDimensionPixelSize(R.styleable.CustomToggelButton_icon_size_toggle,0)
        textSize = attributes.getDimension(R.styleable.CustomToggelButton_text_size_toggle,0F)
        natir = attributes.getBoolean(R.styleable.CustomToggelButton_natirl_bottom,false)
        colorCas1 = attributes.getColor(R.styleable.CustomToggelButton_color_toggele_cas_1,0)
        colorCas2 = attributes.getColor(R.styleable.CustomToggelButton_color_toggele_cas_2,0)
        colorCas2Dark = attributes.getColor(R.styleable.CustomToggelButton_color_toggele_cas_2_dark,0)
        colorCas1Dark = attributes.getColor(R.styleable.CustomToggelButton_color_toggele_cas_1_dark,0)
        iconResource = attributes.getResourceId(R.styleable.CustomToggelButton_icon_toggle,0)
        text = attributes.getString(R.styleable.CustomToggelButton_text_toggle) ?: ""
        attributes.recycle()
        setSatartUi()
    }

    private fun setSatartUi(){
        // Only the second text view carries the label; the first one is hidden.
        binding.tvTextCas1.gone()
        // Zero means the attribute was absent, so the icon keeps the size from the layout.
        if(iconSize != 0){
            val layoutParams = binding.icButton.layoutParams
            layoutParams.width = iconSize
            layoutParams.height = iconSize
            binding.icButton.layoutParams = layoutParams
        }
        if(textSize != 0F){
            // getDimension already returns pixels, so the size is applied in px to avoid scaling
            // it a second time.
            binding.tvTextCas2.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        }
        if(iconResource != 0){
            binding.icButton.setImageResource(iconResource)
        }
        // isDark is still false during construction, so this branch uses colorCas1 unless that
        // colour is 0.
        if(colorCas1 != 0 && !isDark){
            binding.tvTextCas2.setTextColor(colorCas1)
            binding.icButton.imageTintList = ColorStateList.valueOf(colorCas1)
        }else{
            binding.tvTextCas2.setTextColor(colorCas1Dark)
            binding.icButton.imageTintList = ColorStateList.valueOf(colorCas1Dark)
        }
        binding.tvTextCas2.text = text
    }

    fun toggleInActive(){
        // Dark mode, or a missing colorCas2, uses colorCas2Dark and always tints the icon, even
        // when natir is set.
        if(colorCas2 != 0 && !isDark){
            binding.tvTextCas2.setTextColor(colorCas2)
            if(!natir){
             binding.icButton.imageTintList = ColorStateList.valueOf(colorCas2)
            }else{
             binding.icButton.imageTintList = null
            }
        }else{
            binding.tvTextCas2.setTextColor(colorCas2Dark)
            binding.icButton.imageTintList = ColorStateList.valueOf(colorCas2Dark)
        }
    }

    fun toggleInDisactive(){
        if(colorCas1 != 0 && !isDark){
            Log.e("TAG", "toggleInDisactive: is not dark")
            binding.tvTextCas2.setTextColor(colorCas1)
            binding.icButton.imageTintList = ColorStateList.valueOf(colorCas1)
        }else{
            Log.e("TAG", "toggleInDisactive: is  dark")
            binding.tvTextCas2.setTextColor(colorCas1Dark)
            binding.icButton.imageTintList = ColorStateList.valueOf(colorCas1Dark)
        }
    }
}
