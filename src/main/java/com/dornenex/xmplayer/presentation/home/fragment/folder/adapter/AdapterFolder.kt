/*
 * Shows folders in a RecyclerView, each row giving the folder name after its last slash and its
 * media file count. Lists arrive via submitList and are diffed with the companion callback;
 * tapping a row passes its Folder to clickFolder.
 */
package com.dornenex.xmplayer.presentation.home.fragment.folder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.xmplayer.databinding.ItemFolderBinding
import com.dornenex.xmplayer.model.Folder

class AdapterFolder(private val clickFolder: (Folder) -> Unit) :
    ListAdapter<Folder, AdapterFolder.MyViewHolder>(MyDiffUtil) {
    /**
     * Items match on full Folder equality; contents compare by name only.
     */
    companion object MyDiffUtil : DiffUtil.ItemCallback<Folder>() {
        override fun areItemsTheSame(oldItem: Folder, newItem: Folder): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Folder, newItem: Folder): Boolean {
            return oldItem.name == newItem.name
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemFolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MyViewHolder(private val binding: ItemFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(myItem: Folder?) {
            // Keeps the text after the last slash: "/storage/Movies" gives index 8, so "Movies";
            // with no slash, -1 + 1 = 0 keeps the whole name.
            val lastIndex = myItem?.name?.lastIndexOf("/")
            binding.nameFOLDER.text = myItem?.name?.substring((lastIndex?.plus(1)) ?: 0)
            binding.numVideo.text = "${myItem?.mediaFiles?.size} videos"

            // Set on each bind, so a recycled row reports its current Folder; a null item is
            // ignored.
            binding.root.setOnClickListener {
                myItem?.let { it1 -> this@AdapterFolder.clickFolder.invoke(it1) }
            }
        }
    }
}
