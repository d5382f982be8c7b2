/*
 * Declares three string key constants and a default subtitle elevation next to a bodiless Fragment
 * subclass.
 */
package com.dornenex.xmplayer.commun

import androidx.fragment.app.Fragment

const val DEF_SUBS_ELEVATION = 20
const val SUBTITLE_KEY = "subtitle_settings"
const val SUBTITLE_DOWNLOAD_KEY = "subs_auto_download"
const val SUBTITLE_AUTO_SELECT_KEY = "subs_auto_select"

class SubtitlesFragment : Fragment()
