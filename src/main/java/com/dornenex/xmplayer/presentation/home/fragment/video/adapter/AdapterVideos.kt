/*
 * Fills a list of MediaFile rows with the item_video_complete_watch layout and hands a tapped
 * row's MediaFile to the function given to the constructor. Each bind writes the text, a formatted
 * length and a thumbnail into the row.
 */
package com.dornenex.xmplayer.presentation.home.fragment.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.databinding.ItemVideoCompleteWatchBinding
import com.dornenex.xmplayer.model.MediaFile
import java.io.File

/**
 * A folder's videos: title, file name, length and thumbnail; a tap hands the video on.
 */
class AdapterVideos(private val clickVideo: (MediaFile) -> Unit) :
    ListAdapter<MediaFile, AdapterVideos.MyViewHolder>(MyDiffUtil) {
    companion object MyDiffUtil : DiffUtil.ItemCallback<MediaFile>() {
        /**
         * The path is a video's identity; other differing fields only cause a rebind through
         * areContentsTheSame.
         */
        override fun areItemsTheSame(oldItem: MediaFile, newItem: MediaFile) = oldItem.path == newItem.path
        override fun areContentsTheSame(oldItem: MediaFile, newItem: MediaFile) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MyViewHolder(
        ItemVideoCompleteWatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) = holder.bind(getItem(position))

    inner class MyViewHolder(private val binding: ItemVideoCompleteWatchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(media: MediaFile) {
            binding.tvNameMovie.text = media.title
            binding.tvStoryMovie.text = media.displayName
            // The division treats duration as milliseconds, and unparsable or empty text becomes
            // 0; for "125000", seconds is 125, shown as 02:05.
            val seconds = (media.duration.toLongOrNull() ?: 0) / 1000
            // Minutes are not wrapped into hours: 3725 seconds prints as 62:05.
            binding.tvDuration.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            binding.prVideo.gone()
            // Glide decodes a frame from the local video file as the thumbnail.
            Glide.with(binding.root.context).asBitmap().load(File(media.path)).into(binding.ivMovie)
            binding.item.setOnClickListener { clickVideo(media) }
        }
    }
}
