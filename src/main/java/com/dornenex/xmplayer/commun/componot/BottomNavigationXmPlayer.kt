/*
 * Bottom navigation bar that keeps one selected tab id and shows it by tinting four ToggeleButton
 * icons. Each tap on an unselected item resets every icon to its inactive look through firstSetup,
 * records the new id, reports it to the registered OnListener and activates the tapped icon.
 * setfragment applies a selection from outside without notifying the listener. setDarckMode
 * switches the icons to their dark colours before reapplying the current selection.
 */
package com.dornenex.xmplayer.commun.componot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.visible
import com.dornenex.xmplayer.databinding.BottomNavigationXmplayerBinding

/**
 * Only the two-argument constructor exists, so the view is built from a layout with attributes.
 */
class BottomNavigationXmPlayer(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
   /**
    * The binding is inflated into this layout on first access, which happens in the init block.
    */
   private val binding by lazy {
        BottomNavigationXmplayerBinding.inflate(LayoutInflater.from(context),this,true)
    }
    /**
     * hideBottom acts only while this is true, and clears it.
     */
    private var isShowing = false
    private var onClickBottom : OnListener? = null
    /**
     * Holds one of the companion ids; a tap on the item matching it is ignored.
     */
    private var fragmentSelected = HOME_FRAGMENT
    private var isDark = false
    private var colorSelectedUn = 0
    /**
     * isDark is still false here, so the light colour is chosen, and the home icon starts out
     * active.
     */
    init {
        colorSelectedUn = if(isDark){
             ContextCompat.getColor(context,R.color.white)
        }else{
             ContextCompat.getColor(context,R.color.prince)
        }
        clicks()
        firstSetup()
        fragmentSelected = HOME_FRAGMENT
        binding.icHome.toggleInActive()
    }
    private fun clicks(){
        binding.icHome.setOnClickListener {
            // Guard skips repeated taps on the active tab, so the listener is not told twice about
            // the same selection.
            if(fragmentSelected != HOME_FRAGMENT){
                firstSetup()
                fragmentSelected = HOME_FRAGMENT
                onClickBottom?.onChangeFragment(HOME_FRAGMENT)
                binding.icHome.toggleInActive()
            }
        }
        binding.icMore.setOnClickListener {
            if(fragmentSelected != Watching_FRAGMENT){
                firstSetup()
                onClickBottom?.onChangeFragment(Watching_FRAGMENT)
                fragmentSelected = Watching_FRAGMENT
                binding.icMore.toggleInActive()
            }
        }
        binding.icDownload.setOnClickListener {
            if(fragmentSelected != Download_FRAGMENT){
                firstSetup()
                fragmentSelected = Download_FRAGMENT
                onClickBottom?.onChangeFragment(Download_FRAGMENT)
                binding.icDownload.toggleInActive()
            }
        }
        binding.icExplore.setOnClickListener {
            if(fragmentSelected != Folder_FRAGMENT) {
                firstSetup()
                fragmentSelected = Folder_FRAGMENT
                onClickBottom?.onChangeFragment(Folder_FRAGMENT)
                binding.icExplore.toggleInActive()
            }
        }
        // The image item has no toggle of its own, so after this tap all four icons stay inactive.
        binding.mImage.setOnClickListener {
            if(fragmentSelected != Play_FRAGMENT) {
                firstSetup()
                onClickBottom?.onChangeFragment(Play_FRAGMENT)
                fragmentSelected = Play_FRAGMENT
            }
        }
    }

    /**
     * Resets all four icons to inactive; callers then activate at most one, which keeps a single
     * icon highlighted.
     */
    private fun firstSetup(){
        colorSelectedUn = if(isDark){
            ContextCompat.getColor(context,R.color.white)
        }else{
            ContextCompat.getColor(context,R.color.prince)
        }
        binding.icMore.toggleInDisactive()
        binding.icHome.toggleInDisactive()
        binding.icDownload.toggleInDisactive()
        binding.icExplore.toggleInDisactive()
    }
    fun hideBottom(){
        if(isShowing){
            binding.ivDelete.rotation = 0f
            onClickBottom?.onHidePlus()
            isShowing = false
        }
    }

    interface OnListener{
        fun onChangeFragment(fragment : Int)
        fun onClickPlus()
        fun onHidePlus()
    }
    /**
     * isDark is set on each icon before firstSetup so the reset uses the dark inactive colours,
     * then setfragment restores the highlight for the current tab.
     */
    fun setDarckMode(){
        isDark = true
        binding.icHome.isDark = true
        binding.icDownload.isDark = true
        binding.icExplore.isDark = true
        binding.icMore.isDark = true
        binding.bgBarModeNight.visible()
        firstSetup()
        setfragment(fragmentSelected)
    }
    fun setOnDataListener(listener : OnListener){
        onClickBottom = listener
    }
    /**
     * Unlike a tap, this does not call the listener. Play_FRAGMENT or any unknown id matches no
     * branch, so setfragment(4) leaves every icon inactive.
     */
    fun setfragment(fragmentSelected:Int){
        this.fragmentSelected = fragmentSelected
        firstSetup()
        when(fragmentSelected){
            HOME_FRAGMENT-> binding.icHome.toggleInActive()
            Folder_FRAGMENT-> binding.icExplore.toggleInActive()
            Download_FRAGMENT->binding.icDownload.toggleInActive()
            Watching_FRAGMENT->binding.icMore.toggleInActive()
        }

    }
    /**
     * Ids passed to onChangeFragment; the values are not contiguous, since Watching_FRAGMENT is 7.
     */
    companion object{
        const val HOME_FRAGMENT = 1
        const val Folder_FRAGMENT = 2
        const val Download_FRAGMENT = 3
        const val Play_FRAGMENT = 4
        const val Watching_FRAGMENT = 7
    }
}
