/*
 * Shows a mixed home list in one RecyclerView, where header rows, download entries, partly watched
 * videos, phone folders and ad slots share a single list of Any. getItemViewType picks a type
 * constant from each element's runtime class, and onCreateViewHolder inflates the matching binding
 * into one of the inner view holders. onBindViewHolder then casts the element back and calls that
 * holder's bind. The holders are inner classes so their listeners can reach the six constructor
 * lambdas, which carry taps and "more" presses back to the caller. New lists go through
 * ListAdapter, which diffs them with DiffUtilCallBacks.
 */
package com.dornenex.xmplayer.presentation.home.fragment.home.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.ads.NativeTemplateStyle
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.commun.visible
import com.dornenex.xmplayer.databinding.ItemAdsBinding
import com.dornenex.xmplayer.databinding.ItemDowloadVideoBinding
import com.dornenex.xmplayer.databinding.ItemFolderBinding
import com.dornenex.xmplayer.databinding.ItemHeadrBinding
import com.dornenex.xmplayer.databinding.ItemVideoCompleteWatchBinding
import com.dornenex.xmplayer.model.Folder
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.Video
import com.zennonex.DownloadModel
import com.zennonex.Status
import java.io.File

/**
 * The three click lambdas receive the tapped element; the three "more" lambdas take nothing and
 * are picked by the header id in VIEWHOLDER_HEADER.
 */
class AdapterHomeView(
    val clickCompleteWatching: (Video) -> Unit,
    val clickFolder: (Folder) -> Unit,
    val clickDownload: (Movie) -> Unit,
    val moreFolder: () -> Unit,
    val moreCompleteWatch: () -> Unit,
    val moreDownload: () -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(DiffUtilCallBacks()) {

    /**
     * getItemViewType and onCreateViewHolder both read these constants, so their values must stay
     * distinct and in step; a type returned by one with no branch in the other ends in the
     * IllegalArgumentException.
     */
    var VIEW_TYPE_HEDEAR = 1
    var VIEW_TYPE_ITEM_DOWNLOAD = 4
    var VIEW_TYPE_ITEM_COMPLETE_WATCH = 5
    var VIEW_TYPE_ITEM_FOLDER = 6
    var VIEW_TYPE_ITEM_ADS = 7

    /**
     * Classes are tested in the order Headr, Movie, Video, Folder, Ads. Any other element still
     * gets the header type, so it receives a header holder, which onBindViewHolder leaves unbound
     * because the as? Headr cast yields null.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            currentList[position] is Headr -> {
                VIEW_TYPE_HEDEAR
            }
            currentList[position] is Movie -> {
                VIEW_TYPE_ITEM_DOWNLOAD
            }
            currentList[position] is Video -> {
                VIEW_TYPE_ITEM_COMPLETE_WATCH
            }
            currentList[position] is Folder -> {
                VIEW_TYPE_ITEM_FOLDER
            }
            currentList[position] is Ads -> {
                VIEW_TYPE_ITEM_ADS
            }
            else -> {
                VIEW_TYPE_HEDEAR
            }
        }
    }

    /**
     * Dispatch goes by holder class rather than view type, and each branch uses a safe cast. If
     * the element at that position does not match, bind is skipped and a recycled holder keeps the
     * views from its previous item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyViewHolderFolder -> {
                (getItem(position) as? Folder)?.let {
                    holder.bind(it)
                }
            }
            is VIEWHOLDER_DOWNLOAD -> {
                (getItem(position) as? Movie)?.let {
                    holder.bind(it)
                }
            }
            is VIEWHOLDER_HEADER -> {
                (getItem(position) as? Headr)?.let { holder.bind(it) }
            }
            is MyViewAds -> {
                (getItem(position) as? Ads)?.let { holder.bind(it)
                }
            }
            is VIEWHOLDER_WATCHING -> {
                (getItem(position) as? Video)?.let { holder.bind(it, position) }
            }
        }
    }

    /**
     * Each layout is inflated with attachToParent set to false because RecyclerView attaches the
     * item view itself; the header, download and watching holders also keep the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_HEDEAR -> VIEWHOLDER_HEADER(
                parent.context,
                binding = ItemHeadrBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_ITEM_DOWNLOAD -> VIEWHOLDER_DOWNLOAD(
                parent.context,
                binding = ItemDowloadVideoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_ITEM_COMPLETE_WATCH -> VIEWHOLDER_WATCHING(
                parent.context,
                binding = ItemVideoCompleteWatchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_ITEM_FOLDER -> MyViewHolderFolder(
                ItemFolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_ITEM_ADS -> MyViewAds(
                ItemAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view type:")
        }
    inner class MyViewAds(private val binding: ItemAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows the ad view with a default NativeTemplateStyle only when the element's ads field
         * is set, and hides it otherwise; a null element leaves the view as it was.
         */
        fun bind(myItem: Ads?) {
            myItem?.let {
                if (it.ads != null) {
                    binding.ads.visible()
                    val styles =
                        NativeTemplateStyle.Builder().build()
                    binding.ads.setStyles(styles)
                } else {
                    binding.ads.gone()
                }
            }
        }
    }

    /**
     * areItemsTheSame relies on equals, so identity follows each model's own equality.
     * areContentsTheSame only compares runtime classes, so once two items count as the same, their
     * contents always count as unchanged and no rebind follows.
     */
    class DiffUtilCallBacks : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return newItem == oldItem
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return newItem.javaClass == oldItem.javaClass
        }


    }

    // VIEWHOLDER FOLDER OF PHONE
    inner class MyViewHolderFolder(private val binding: ItemFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(myItem: Folder?) {
            // Keeps only the text after the last slash. For "/storage/Movies", lastIndexOf gives
            // 8, plus 1 is 9, so "Movies" is shown; with no slash, lastIndexOf is -1, plus 1 is 0,
            // and the whole name is shown.
            binding.nameFOLDER.text =
                myItem?.name?.substring((myItem?.name?.lastIndexOf("/"))?.plus(1) ?: 0)
            binding.numVideo.text = "${myItem?.mediaFiles?.size} videos"
            // The listener is replaced on every bind, so a recycled holder reports the folder it
            // currently shows.
            binding.root.setOnClickListener {
                myItem?.let { item ->
                    clickFolder.invoke(item)
                }
            }
        }

    }


    // VIEWHOLDER DOWNLOAD VIDEO
    inner class VIEWHOLDER_DOWNLOAD(
        val context: Context,
        private val binding: ItemDowloadVideoBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the title and loads the thumb as a bitmap, with Glide scoped to the item view's
         * context.
         */
        private fun setMovies(movie: Movie) {
            binding.tvNameMovie.text = movie.nameMovies
            Glide.with(binding.root.context)
                .asBitmap()
                .load(movie.thumb)
                .into(binding.ivMovie)
        }

        /**
         * Statuses are matched by name string. Any status other than the four listed leaves the
         * visibility from the previous bind untouched.
         */
        private fun handelStats(downloadModel: DownloadModel?) {
            downloadModel?.let {
                when (it.status.name) {
                    Status.SUCCESS.name -> {
                        handelSuccess()
                    }
                    Status.FAILED.name -> {
                        handelFailed()

                    }
                    Status.PAUSED.name -> {
                        handelPause()
                    }
                    Status.PROGRESS.name -> {
                        handelProgress()
                    }
                    else -> {
                    }
                }
            }
        }

        private fun handelClick(movie: Movie) {
            binding.delete.setOnClickListener {
                movie.downloadModel?.apply {

                }
            }
            binding.playOrPause.setOnClickListener {

                if (movie.downloadModel?.status?.name != null) {
                    when (movie.downloadModel?.status?.name) {
                        Status.PAUSED.name -> {

                        }
                        Status.PROGRESS.name -> {

                        }
                    }

                }

            }
            binding.retry.setOnClickListener {
                movie.downloadModel?.apply {

                }
            }

            binding.root.setOnClickListener {

                // The status name is uppercased on both sides before comparing. Only a SUCCESS
                // entry is opened through clickDownload; taps on other entries do nothing.
                val isDownload = movie.downloadModel?.status?.name?.uppercase()

                if (isDownload == Status.SUCCESS.name.uppercase()) clickDownload.invoke(movie)
            }
        }

        /**
         * Swaps the progress ring and play/pause button for the retry button and puts the failure
         * text in tvSize.
         */
        private fun handelFailed() {
            binding.circularProgressBar.gone()
            binding.playOrPause.gone()
            binding.tvSize.visible()
            binding.tvStats.gone()
            binding.retry.visible()
            binding.tvSize.text = "Failed..."
        }

        /**
         * Keeps the ring visible under a "Pause" label in tvSize and sets the pause_to_play
         * drawable on playOrPause, while that button itself stays hidden.
         */
        private fun handelPause() {
            binding.retry.gone()
            binding.circularProgressBar.visible()
            binding.playOrPause.gone()
            binding.playOrPause.setImageDrawable(binding.root.context.getDrawable(R.drawable.pause_to_play))
            binding.tvSize.visible()
            binding.tvStats.gone()
            binding.tvSize.text = "Pause"
        }

        /**
         * Same layout as the paused state but labelled "Progress...", with the play_to_pause
         * drawable.
         */
        private fun handelProgress() {
            binding.retry.gone()
            binding.circularProgressBar.visible()
            binding.playOrPause.gone()
            binding.playOrPause.setImageDrawable(binding.root.context.getDrawable(R.drawable.play_to_pause))
            binding.tvSize.visible()
            binding.tvStats.gone()
            binding.tvSize.text = "Progress..."
        }

        /**
         * This overload writes the model's progress into the ring. The no-argument handelProgress,
         * reached through handelStats, only sets visibility and the label.
         */
        private fun handelProgress(downloadModel: DownloadModel?) {
            downloadModel?.let {
                binding.circularProgressBar.progress = it.progress
                binding.playOrPause.gone()
            }
        }

        /**
         * Hides every download control and tvSize, leaving tvStats alone with "Success".
         */
        private fun handelSuccess() {
            binding.retry.gone()
            binding.circularProgressBar.gone()
            binding.playOrPause.gone()
            binding.tvSize.gone()
            binding.tvStats.visible()
            binding.tvStats.text = "Success"
        }

        /**
         * The order matters: the ring value is set first, handelStats then sets visibility by
         * status, and handelClick installs fresh listeners. An exception in any of these is logged
         * and the remaining steps are skipped, but setMovies runs outside the try and has already
         * filled the title and thumbnail.
         */
        fun bind(movie: Movie?) {
            movie?.let { item ->
                setMovies(item)
                try {

                    handelProgress(movie.downloadModel)
                    handelStats(movie.downloadModel)
                    handelClick(movie)

                } catch (e: Exception) {
                    Log.e("TAG", "bind: $e")
                }
            }
        }

    }

    // VIEW HEDEAR
    inner class VIEWHOLDER_HEADER(
        val context: Context,
        val binding: ItemHeadrBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The header id selects the callback: 1 fires moreCompleteWatch, 2 fires moreDownload and
         * 3 fires moreFolder. Any other id leaves the button doing nothing.
         */
        fun bind(myItem: Headr) {
            binding.btnMore.setOnClickListener {
                when(myItem.id){
                    1-> moreCompleteWatch.invoke()
                    2-> moreDownload.invoke()
                    3-> moreFolder.invoke()

                }
            }
            binding.tvTitle.text = myItem.name
        }

    }

    inner class VIEWHOLDER_WATCHING(
        val context: Context,
        val binding: ItemVideoCompleteWatchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the truncated percentage reached. For example, 45000 of 90000 ms gives 4500000 /
         * 90000 = 50. A zero or negative duration returns 0 instead of dividing.
         */
        private fun calculateProgress(currentPosition: Long, duration: Long): Int {
            return when {
                duration > 0 -> ((currentPosition * 100) / duration).toInt()
                else -> 0
            }
        }
        /**
         * Integer division splits the time. 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s,
         * shown as "01:02:05". Under an hour only minutes and seconds appear, so 125000 ms becomes
         * "02:05".
         */
        private fun formatTime(milliseconds: Long): String {
            val totalSeconds = milliseconds / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60

            return when {
                hours > 0 -> String.format("%02d:%02d:%02d", hours, minutes, seconds)
                else -> String.format("%02d:%02d", minutes, seconds)
            }
        }

        fun bind(
            myItem: Video,
            position: Int
        ) {
            binding.item.setOnClickListener {
                clickCompleteWatching.invoke(myItem)
            }
            binding.tvDuration.text = formatTime(myItem.duration)
            // The movie thumb is used when present; otherwise a File is built from the media file
            // path, or from an empty path when neither is set.
            Glide.with(context).asBitmap()
                .load(myItem.movie?.thumb ?: File(myItem.mediaFile?.path ?: "")).into(binding.ivMovie)
            binding.prVideo.progress = calculateProgress(myItem.progress, myItem.duration)
            // Both blocks can run; when a video has both a movie and a mediaFile, the media file's
            // title and display name overwrite the movie's. With neither set, the texts keep
            // whatever the holder showed before.
            if (myItem.movie != null) {
                binding.tvNameMovie.text = myItem.movie?.nameMovies
                binding.tvStoryMovie.text = myItem.movie?.story
            }
            if (myItem.mediaFile != null) {
                binding.tvNameMovie.text = myItem.mediaFile?.title
                binding.tvStoryMovie.text = myItem.mediaFile?.displayName
            }


        }

    }
}
