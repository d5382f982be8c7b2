/*
 * Serializable holder of two Long timeouts, each defaulting to 10000 when omitted.
 */
package com.zennonex

import kotlinx.serialization.Serializable

@Serializable
data class DownloadConfig(
    val connectTimeOutInMs: Long = 10 * 1000,
    val readTimeOutInMs: Long = 10 * 1000
)
