/*
 * Shows a list of Movie items in a RecyclerView, and each row's look and click actions follow the
 * status of the movie's DownloadModel. ListAdapter compares submitted lists through MyDiffUtil.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the Movie to MyViewHolder.bind.
 * bind fills in the title and thumbnail, then the progress text, then the status-based visibility,
 * and last the click listeners. Every user action leaves through the constructor callbacks, and
 * the adapter keeps no download state of its own.
 */
package com.dornenex.xmplayer.presentation.home.fragment.dowload.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.commun.visible
import com.dornenex.xmplayer.databinding.ItemDowloadVideoBinding
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.utils.Util
import com.zennonex.DownloadModel
import com.zennonex.Status

class AdapterDownloader(
    private val onDownloadClick: (downloadModel: DownloadModel) -> Unit,
    private val onCancelClick: (downloadModel: DownloadModel) -> Unit,
    private val onPauseClick: (downloadModel: DownloadModel) -> Unit,
    private val onResumeClick: (downloadModel: DownloadModel) -> Unit,
    private val onDeleteClick: (downloadModel: DownloadModel) -> Unit,
    private val onRetryClick: (downloadModel: DownloadModel) -> Unit,
    private val onFileClick: (movie: Movie) -> Unit
) :
    ListAdapter<Movie, AdapterDownloader.MyViewHolder>(MyDiffUtil) {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val movie: Movie = getItem(position)
        holder.bind(movie)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ItemDowloadVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }


    inner class MyViewHolder(private val binding: ItemDowloadVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind and capture this movie, so a recycled row acts on
         * its current item. Delete and retry do nothing when downloadModel is null.
         */
        private fun handelClick(movie: Movie) {
            binding.delete.setOnClickListener {
                onDeleteClick(movie.downloadModel ?: return@setOnClickListener)
            }
            binding.playOrPause.setOnClickListener {
                if (movie.downloadModel == null)
                    return@setOnClickListener
                // Acts as a toggle: PAUSED calls resume and PROGRESS calls pause. Any other status
                // makes the click do nothing.
                when (movie.downloadModel!!.status.name) {
                    Status.PAUSED.name -> onResumeClick(movie.downloadModel!!)
                    Status.PROGRESS.name -> onPauseClick(movie.downloadModel!!)
                }
            }
            binding.retry.setOnClickListener {
                onRetryClick(movie.downloadModel ?: return@setOnClickListener)
            }

            // A row click opens the file only on SUCCESS. A null model or any other status gives
            // no match, so nothing happens.
            binding.root.setOnClickListener {
                when (movie.downloadModel?.status?.name?.uppercase()) {
                    Status.SUCCESS.name.uppercase() -> onFileClick(movie)
                }
            }
        }

        /**
         * Failed rows keep only the title, thumbnail and retry button visible.
         */
        private fun handelFailed() {
            Log.e("AdapterDownloader", "handelFailed: ")
            gone(binding.circularProgressBar)
            gone(binding.playOrPause)
            gone(binding.tvSize)
            gone(binding.tvStats)
            visible(binding.retry)
        }

        /**
         * The "Pause" label overwrites the speed text that handelProgress(DownloadModel) has just
         * written, because handelStats runs after it in bind.
         */
        private fun handelPause() {

            visible(binding.circularProgressBar)
            visible(binding.playOrPause)
            binding.playOrPause.setImageDrawable(
                binding.root.context.getDrawable(R.drawable.play_to_pause)
            )

            visible(binding.tvSize)
            gone(binding.tvStats)
            binding.tvSize.text = "Pause"

        }

        /**
         * Leaves tvSize text as the overload set it, so a running download shows its live speed
         * and progress text.
         */
        private fun handelProgress() {
            Log.e("AdapterDownloader", "handelProgress: ")
            visible(binding.circularProgressBar)
            visible(binding.playOrPause)
            binding.playOrPause.setImageDrawable(
                binding.root.context.getDrawable(R.drawable.pause_to_play)
            )

            visible(binding.tvSize)
            gone(binding.tvStats)
        }

        /**
         * Pushes progress to the circular bar and builds tvSize text from speed, progress and
         * total. A null model leaves the recycled row's old values in place.
         */
        private fun handelProgress(downloadModel: DownloadModel?) {
            val binding = binding
            downloadModel?.let { download ->
                binding.circularProgressBar.setProgress(download.progress);
                binding.tvSize.text = Util.getCompleteText(
                    download.speedInBytePerMs,
                    download.progress,
                    download.total
                )
            }
        }

        /**
         * Matches case-insensitively on the status name. A status outside these four leaves the
         * visibility from the last bind unchanged.
         */
        private fun handelStats(downloadModel: DownloadModel?) {
            downloadModel?.let { download ->
                val status = download.status.name.uppercase()
                when (status) {
                    Status.SUCCESS.name.uppercase() -> handelSuccess()
                    Status.PAUSED.name.uppercase() -> handelPause()
                    Status.PROGRESS.name.uppercase() -> handelProgress()
                    Status.FAILED.name.uppercase() -> handelFailed()
                }
            }
        }

        private fun handelSuccess() {
            Log.e("AdapterDownloader", "handelSuccess: ")

            gone(binding.circularProgressBar)
            gone(binding.playOrPause)
            gone(binding.tvSize)
            visible(binding.tvStats)
            binding.tvStats.text = "Success"
        }

        private fun setMovies(movie: Movie) {
            binding.tvNameMovie.text = movie.nameMovies
            Glide.with(binding.root.context)
                .asBitmap()
                .load(movie.thumb)
                .into(binding.ivMovie)
        }

        /**
         * A null movie leaves the row as it was. The order of calls matters, because each state
         * handler overrides text set by the step before it.
         */
        fun bind(movie: Movie?) {
            movie?.let {
                setMovies(it)
                handelProgress(movie.downloadModel)
                handelStats(movie.downloadModel)
                handelClick(movie)
            }
        }
    }

    companion object MyDiffUtil : DiffUtil.ItemCallback<Movie>() {
        /**
         * Uses Movie's equals, so any changed field, such as a new download progress, triggers a
         * rebind.
         */
        override fun areContentsTheSame(oldItem: Movie, newItem: Movie) =
            oldItem == newItem

        /**
         * Matching by id keeps a row in place while its download state changes.
         */
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie) =
            oldItem.id == newItem.id
    }
}
