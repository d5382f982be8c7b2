/*
 * Shows the list of downloaded and downloading videos, and opens the player for a chosen item.
 * onCreateView builds the adapter first, then starts the collectors, then triggers the load, and
 * wires search and delete-all. Each adapter callback passes the clicked item to ViewModelDownload.
 * Three flows from that view model refresh the adapter: list events, inserts and per-row updates.
 * The adapter is lateinit, so it must exist before any collector can emit.
 */
package com.dornenex.xmplayer.presentation.home.fragment.dowload

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.dornenex.xmplayer.ads.NativeTemplateStyle
import com.dornenex.xmplayer.ads.TemplateView
import com.dornenex.xmplayer.commun.collectLatestLifecycleFlow
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.commun.visible
import com.dornenex.xmplayer.databinding.FragmentDownloadVideoBinding
import com.dornenex.xmplayer.model.MediaFile
import com.dornenex.xmplayer.presentation.home.activiteis.ViewModel
import com.dornenex.xmplayer.presentation.home.fragment.dowload.adapter.AdapterDownloader
import com.dornenex.xmplayer.presentation.home.fragment.dowload.viewModel.ViewModelDownload
import com.dornenex.xmplayer.presentation.player.activities.PlayerActivity
import com.dornenex.xmplayer.utils.EventUI
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint(Fragment::class)
class DownloadVideoFragment : Hilt_DownloadVideoFragment() {
    private var _binding: FragmentDownloadVideoBinding? = null
    /**
     * Throws if read while _binding is null; it is only assigned in onCreateView and never reset
     * here.
     */
    private val binding get() = _binding!!
    private val viewModel: ViewModelDownload by viewModels()
    /**
     * Scoped to the host activity, so it is shared with the activity rather than tied to this
     * fragment.
     */
    private val viewModelPrincipal: ViewModel by activityViewModels()
    private lateinit var mAdapterDownloader: AdapterDownloader
    var id = UUID.randomUUID().toString()
    private fun collectData() {
        // OnSuccess hides the empty placeholder and shows the data, OnEmptyStat shows the
        // placeholder and clears the rows, and loading and error events change nothing.
        // notifyDataSetChanged forces every row to rebind after submitList.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.getMoviesList()) { event ->

            when (event) {

                is EventUI.OnLoading -> {

                }
                is EventUI.OnSuccess -> {
                    binding.llEmpty.gone()
                    mAdapterDownloader.submitList(event.data)
                    mAdapterDownloader.notifyDataSetChanged()
                }

                is EventUI.OnEmptyStat -> {
                    binding.llEmpty.visible()
                    mAdapterDownloader.submitList(emptyList())
                    mAdapterDownloader.notifyDataSetChanged()
                }

                is EventUI.OnError -> {

                }
                else -> {}
            }

        }

        // The emitted flag is ignored; the list is read again through the no-argument getMovies()
        // instead of being taken from the event.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.getInsertMovie()) { flag ->
            binding.llEmpty.gone()
            mAdapterDownloader.submitList(viewModel.getMovies())
            mAdapterDownloader.notifyDataSetChanged()


        }

        // The value emitted is an adapter position, so only that row is redrawn after the current
        // list is submitted again.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.getUpdateMovie()) { position ->
            binding.llEmpty.gone()
            mAdapterDownloader.submitList(viewModel.getMovies())
            mAdapterDownloader.notifyItemChanged(position)

        }
    }
    /**
     * When an ad loads, the ads view is made visible and given a default template style.
     */
    private fun nativeAds() {
        val adLoader = AdLoader.Builder(requireContext(), "ca-app-pub-3940256099942544/2247696110")
            .forNativeAd { ad: NativeAd ->
                Log.e("TAG", "nativeAds: download")
                binding.ads.visible()

                val styles =
                    NativeTemplateStyle.Builder().build()

                val template: TemplateView = binding.ads
                template.setStyles(styles)

            }

            .build()



        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun setUpAdapter() {
        // The seven callbacks are positional. The first does nothing, and the next five pass the
        // item to cancel, pause, resume, delete and retry. The last one opens the player.
        mAdapterDownloader = AdapterDownloader(

            {

            },
            {
                viewModel.onCancelClick(it)

            },
            {
                viewModel.onPauseClick(it)

            },
            {
                viewModel.onResumeClick(it)

            },
            {
                viewModel.onDeleteClick(it)
            },
            {
                viewModel.onRetryClick(it)
            },
            {
                Log.e("TAG", "setUpAdapter: ${it}" )
                // "url" carries only the folder path, while the MediaFile path joins folder and
                // file name, e.g. "/d" and "a.mp4" give "/d/a.mp4". If downloadModel is null,
                // string templates turn those fields into "null" ("null/null" for the path).
                startActivity(Intent(requireActivity(), PlayerActivity::class.java).apply {
                    putExtra("url", it.downloadModel?.path)
                    putExtra(
                        "media", Gson().toJson(
                            MediaFile(
                                it.downloadModel?.eTag,
                                it.nameMovies ,
                                it.nameMovies,
                                it.downloadModel?.total.toString() ,
                                "0",
                                it.downloadModel?.path+"/"+it.downloadModel?.fileName ,
                                ""
                            )
                        )
                    )
                })
            }
        )

        binding.rvVideos.apply {
            adapter = mAdapterDownloader
            // Vertical and not reversed, so the first list item is at the top.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        _binding = FragmentDownloadVideoBinding.inflate(inflater, container, false)
        // Must run before collectData, because the collectors use mAdapterDownloader.
        setUpAdapter()
        // The lists are shared flows without replay: collect them before the first load emits.
        collectData()
        // An empty query for the first load; later searches pass the trimmed field text. It goes
        // first, so a movie from the intent is added to the loaded list before its download runs.
        viewModel.getMovies("")
        viewModel.getIntent(requireActivity().intent, requireActivity().applicationContext)
        // Hidden at start; only a loaded native ad makes it visible again.
        binding.ads.gone()

        viewModel.getJustChange()


        // Called each time this view is created.
        viewModelPrincipal.goToDownload()

        binding.delete.setOnClickListener {
            // Clears every entry; the resulting list or empty state arrives through the collectors
            // above.
            viewModel.removeAll()
        }

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            // Only the search action is consumed. For any other action the listener returns false,
            // so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                // Search results come back through the list-event collector, not as a return
                // value.
                viewModel.getMovies(binding.etSearch.text.toString().trim())
                handled = true
            }
            handled
        }
        return binding.root
    }
}
