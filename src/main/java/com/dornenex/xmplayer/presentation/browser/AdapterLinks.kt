/*
 * Shows a list of link strings for one movie in a RecyclerView. Each row pairs the link text with
 * the movie's name and thumbnail, and a tap hands that link back through the click lambda.
 * ListAdapter compares submitted lists using DiffUtilCallBacks. The movie field is mutable and is
 * read only when a row binds. Rows bound after it changes show the new title and thumbnail, while
 * rows already on screen keep the old ones until they are rebound. onCreateViewHolder inflates a
 * row binding and passes the parent's context into each holder.
 */
package com.dornenex.xmplayer.presentation.browser

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.xmplayer.commun.getQualityFromLink
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.commun.visible
import com.dornenex.xmplayer.databinding.ItemLinksBinding
import com.dornenex.xmplayer.model.Movie

/**
 * The click lambda receives the row's link string itself, not its position in the list.
 */
class AdapterLinks(var movie: Movie, val click: (String) -> Unit) :
    ListAdapter<String, AdapterLinks.MyViewHolder>(DiffUtilCallBacks()) {
    inner class MyViewHolder(val context: Context, val binding: ItemLinksBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun getInfo(myItem: String) {
            val info = retrieveVideoMetadata(myItem)
            val duration = info["duration"]
            if (duration.isNullOrEmpty()) {
                binding.duration.gone()
            } else {
                binding.duration.visible()
                binding.duration.text = duration
            }
            val quality = getQualityFromLink(myItem, info["width"], info["height"])
            binding.tvQuality.text = quality
        }

        /**
         * Opens the URL with an empty header map and reads a fixed set of metadata keys. Each key
         * the source lacks becomes an empty string, so a missing key and an empty one can be
         * tested the same way. An exception from setDataSource or any extraction returns an empty
         * map instead, so every lookup on it yields null.
         */
        private fun retrieveVideoMetadata(videoUrl: String): Map<String, String> {
            val retriever = android.media.MediaMetadataRetriever()
            return try {
                retriever.setDataSource(videoUrl, HashMap())

                mapOf(
                    "duration" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?: ""),
                    "width" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        ?: ""),
                    "height" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        ?: ""),
                    "bitrate" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE)
                        ?: ""),
                    "mimeType" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                        ?: ""),
                    "title" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_TITLE)
                        ?: ""),
                    "artist" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_ARTIST)
                        ?: ""),
                    "album" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_ALBUM)
                        ?: ""),
                    "date" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DATE)
                        ?: ""),
                    "genre" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_GENRE)
                        ?: ""),
                    "trackNumber" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER)
                        ?: ""),
                    "location" to (retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_LOCATION)
                        ?: "")
                )
            } catch (e: Exception) {
                e.printStackTrace()
                emptyMap()
            } finally {
                // Runs on both the success and the exception path, so the retriever's resources
                // are freed even when the source cannot be opened.
                retriever.release()
            }
        }

        /**
         * Sets the link and title text, loads the thumbnail and installs a click listener that
         * captures this row's link string. Holders are recycled, so the listener is replaced on
         * each bind and a tap reports the item currently shown.
         */
        fun bind(myItem: String, position: Int) {
            Log.e("TAG", "bind: ${movie}")
            binding.tvLink.text = myItem
            binding.tvTitle.text = movie.nameMovies

            // Uses Glide to decode movie.thumb as a bitmap into the row image. Loading into the
            // same view again replaces an earlier request, so a recycled row does not end up
            // showing the previous movie's image.
            Glide.with(binding.root.context)
                .asBitmap()
                .load(movie.thumb)
                .into(binding.ivMovie)

            binding.root.setOnClickListener {
                click(myItem)
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when (val listItem = getItem(position)) {
            is String -> holder.bind(listItem, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemLinksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(parent.context, binding)
    }

    /**
     * Both checks use plain string equality. A list with the same link twice, such as ["a", "a"],
     * therefore has two rows that count as the same item.
     */
    class DiffUtilCallBacks : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

    }
}
