package com.dornenex.xmplayer.utils

object Util {
    /**
     * The time a download has left and its speed, e.g. "2 min 5 s left, 1.5 MB/s"; with no speed
     * yet, only the speed.
     */
    fun getCompleteText(speedInBytePerMs: Float, progress: Int, total: Long): String {
        val speed = speedInBytePerMs * 1000
        val speedText = when {
            speed >= 1024 * 1024 -> String.format("%.1f MB/s", speed / (1024 * 1024))
            else -> String.format("%.0f KB/s", speed / 1024)
        }
        if (speedInBytePerMs <= 0f || total <= 0) return speedText
        val secondsLeft = (total * (100 - progress) / 100 / speedInBytePerMs / 1000).toLong()
        val timeLeft = if (secondsLeft >= 60) "${secondsLeft / 60} min ${secondsLeft % 60} s" else "$secondsLeft s"
        return "$timeLeft left, $speedText"
    }
}
