/*
 * Glide transformation that crops one tile from a 7 by 7 thumbnail sheet, chosen by playback
 * position. Equality, hashing and the disk cache key use only the tile coordinates, so positions
 * within one tile share cache entries.
 */
package com.dornenex.xmplayer.utils

import android.graphics.Bitmap

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

class GlideThumbnailTransformation(position: Long) : BitmapTransformation() {

    private val x: Int
    private val y: Int

    init {
        // Example: position 37000 gives index 7, so y = 1 and x = 0, the first tile of the second
        // row.
        val index = (position / THUMBNAILS_EACH).toInt()
        y = index / MAX_COLUMNS
        x = index % MAX_COLUMNS
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlideThumbnailTransformation) return false
        return x == other.x && y == other.y
    }

    override fun hashCode(): Int = x * 31 + y

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Tile size is the sheet size divided by the grid, and outWidth and outHeight are ignored.
        val smallWidth = toTransform.width / MAX_COLUMNS
        val smallHeight = toTransform.height / MAX_LINES
        return Bitmap.createBitmap(toTransform, x * smallWidth, y * smallHeight, smallWidth, smallHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ByteBuffer.allocate(8).putInt(x).putInt(y).array())
    }

    companion object {
        private const val MAX_COLUMNS = 7
        private const val MAX_LINES = 7
        private const val THUMBNAILS_EACH = 5000
    }
}
