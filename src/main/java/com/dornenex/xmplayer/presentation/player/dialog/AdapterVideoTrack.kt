/*
 * Shows one row per VideoTrack in a RecyclerView and labels each row from the track's width and
 * height through getQuality. When a row's label is tapped, the adapter passes that row's track to
 * the constructor callback. ListAdapter compares each submitted list with the previous one using
 * DiffUtilCallBacks.
 */
package com.dornenex.xmplayer.presentation.player.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.xmplayer.commun.VideoTrack
import com.dornenex.xmplayer.databinding.ItemQualityBinding
import com.dornenex.xmplayer.utils.getQuality

/**
 * videoTrack receives the track of whichever label was tapped; the adapter itself keeps no
 * selection.
 */
class AdapterVideoTrack(private val videoTrack: (VideoTrack) -> Unit) :
    ListAdapter<VideoTrack, AdapterVideoTrack.MyViewHolder>(
        DiffUtilCallBacks()
    ) {
    inner class MyViewHolder(val context: Context, val binding: ItemQualityBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so the click listener is set again on each bind and captures the
         * item shown now rather than an earlier one.
         */
        fun bind(myItem: VideoTrack, position: Int) {
            Log.e("TAG", "bind: $myItem")
            // The label is set only when both dimensions are known; otherwise it is cleared.
            if (myItem.height != null && myItem.width != null) {
                binding.tvName.text = getQuality(myItem.width!!, myItem.height!!)
            } else {
                binding.tvName.text = ""
            }

            binding.tvName.setOnClickListener {
                videoTrack(myItem)
            }
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to parent itself; parent
        // is still passed so the inflated root gets its layout params.
        return MyViewHolder(
            parent.context,
            ItemQualityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    /**
     * ListAdapter calls these to work out which rows changed between the old and new lists.
     */
    class DiffUtilCallBacks : DiffUtil.ItemCallback<VideoTrack>() {
        override fun areItemsTheSame(oldItem: VideoTrack, newItem: VideoTrack): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: VideoTrack, newItem: VideoTrack): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
