/*
 * A kotlinx.serialization record; with no defaults, decoding needs all three fields present.
 */
package com.dornenex.xmplayer.model

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val sender: String,
    val content: String,
    val model: String
)
