package com.dornenex.xmplayer.commun

import androidx.fragment.app.Fragment

/**
 * Declares no members, so only the inherited Fragment behavior applies.
 */
class SubtitlesFragment : Fragment()
