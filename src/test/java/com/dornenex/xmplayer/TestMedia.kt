package com.dornenex.xmplayer

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/** A WAV clip of [seconds] of silence (8 kHz, mono, 8 bit), which the player reads like a video file. */
fun silentClip(seconds: Int): ByteArray {
    val samples = 8000 * seconds
    val out = ByteArrayOutputStream()
    DataOutputStream(out).apply {
        fun le32(v: Int) = writeInt(Integer.reverseBytes(v))
        fun le16(v: Int) = writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
        writeBytes("RIFF"); le32(36 + samples); writeBytes("WAVE")
        writeBytes("fmt "); le32(16); le16(1); le16(1); le32(8000); le32(8000); le16(1); le16(8)
        writeBytes("data"); le32(samples); write(ByteArray(samples) { 0x80.toByte() })
    }
    return out.toByteArray()
}
