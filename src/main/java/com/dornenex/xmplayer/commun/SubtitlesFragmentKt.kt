@file:JvmName("SubtitlesFragmentKt")

package com.dornenex.xmplayer.commun

/**
 * JvmName exposes these top-level constants to Java as SubtitlesFragmentKt.
 */
const val DEF_SUBS_ELEVATION = 20
const val SUBTITLE_KEY = "subtitle_settings"
const val SUBTITLE_DOWNLOAD_KEY = "subs_auto_download"
const val SUBTITLE_AUTO_SELECT_KEY = "subs_auto_select"
