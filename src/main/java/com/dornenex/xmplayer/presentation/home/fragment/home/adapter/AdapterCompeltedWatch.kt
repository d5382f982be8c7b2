/*
 * Shows a RecyclerView list of videos, each row with a formatted duration, a watch progress bar
 * and a title and description. Lists arrive through submitList and are diffed by
 * DiffUtilCallBacks; onBindViewHolder hands each Video to MyViewHolder.bind, which fills the row
 * and forwards taps to clickVideo.
 */
package com.dornenex.xmplayer.presentation.home.fragment.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.xmplayer.databinding.ItemVideoCompleteWatchBinding
import com.dornenex.xmplayer.model.Video

class AdapterCompeltedWatch(
    val clickVideo: (Video) -> Unit
) : ListAdapter<Video, AdapterCompeltedWatch.MyViewHolder>(DiffUtilCallBacks()) {

    /**
     * Items match on full Video equality; contents compare by id only.
     */
    class DiffUtilCallBacks : DiffUtil.ItemCallback<Video>() {
        override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
            return oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is Video -> {
                holder.bind(item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            parent.context,
            ItemVideoCompleteWatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    inner class MyViewHolder(val context: Context, val binding: ItemVideoCompleteWatchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the watched share as a whole percent, truncated: 45000 of 90000 ms gives 50.
         */
        private fun calculateProgress(currentPosition: Long, duration: Long): Int {
            return if (duration > 0) {
                ((currentPosition * 100) / duration).toInt()
            } else {
                0 // If duration is 0 or less, return 0 as progress
            }
        }

        private fun formatTime(milliseconds: Long): String {
            // Integer division drops fractions; minutes are not split into hours, so 125000 ms
            // gives "02:05" and 3700000 ms gives "61:40".
            val seconds = milliseconds / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return String.format("%02d:%02d", minutes, remainingSeconds)
        }


        fun bind(myItem: Video, position: Int) {
            // Replaced on every bind so a recycled row opens the Video it currently shows.
            binding.item.setOnClickListener {
                this@AdapterCompeltedWatch.clickVideo.invoke(myItem)
            }
            binding.tvDuration.text = formatTime(myItem.duration)
            binding.prVideo.progress = calculateProgress(myItem.progress, myItem.duration)

            // Movie fields are written first and mediaFile fields after, so when both are present
            // the mediaFile title and display name are shown.
            if (myItem.movie != null) {
                binding.tvNameMovie.text = myItem.movie.nameMovies
                binding.tvStoryMovie.text = myItem.movie.story
            }
            if (myItem.mediaFile != null) {
                binding.tvNameMovie.text = myItem.mediaFile.title
                binding.tvStoryMovie.text = myItem.mediaFile.displayName
            }

        }
    }

}
