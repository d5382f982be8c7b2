package com.dornenex.xmplayer.presentation.home.fragment.home.adapter

/**
 * A section's title row in the home list; id 1 is last watched, 2 downloads, 3 folders.
 */
data class Headr(
    val id: Int,
    val name: String
)
