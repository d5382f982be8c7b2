/*
 * Shows a vertical RecyclerView list driven by ViewModelHome's homeList flow. Item callbacks
 * either open PlayerActivity with the item serialized to JSON or swap a VideosFragment into the
 * activity's container. In onViewCreated the adapter is built first, then the home view model is
 * asked to load, the activity-scoped view model is notified, and the flow is collected. Each
 * emission resubmits the list and requests a native ad, which is stored in the fourth entry of
 * listComplete before that row is refreshed.
 */
package com.dornenex.xmplayer.presentation.home.fragment.completeWatch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.databinding.FragmentCompleteWatchBinding
import com.dornenex.xmplayer.presentation.home.activiteis.ViewModel
import com.dornenex.xmplayer.presentation.home.fragment.home.adapter.AdapterHomeView
import com.dornenex.xmplayer.presentation.home.fragment.home.adapter.Ads
import com.dornenex.xmplayer.presentation.home.fragment.video.VideosFragment
import com.dornenex.xmplayer.presentation.home.viewModel.ViewModelHome
import com.dornenex.xmplayer.presentation.player.activities.PlayerActivity
import com.dornenex.xmplayer.utils.collectLatestLifecycleFlow
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CompleteWatchFragment : Hilt_CompleteWatchFragment() {


    /**
     * Set in onCreateView, so the binding getter's !! throws if it is read before then.
     */
    private var _binding: FragmentCompleteWatchBinding? = null
    private lateinit var mAdapterHome: AdapterHomeView
    private val viewModelPrincipal:ViewModel by activityViewModels()
    private val viewModel: ViewModelHome by viewModels()
    private val binding get() = _binding!!

    private fun collectData() {
        // Every emission submits the new list, forces a full redraw with notifyDataSetChanged,
        // then starts a fresh ad request through nativeAds, so each list update triggers another
        // ad load.
        viewLifecycleOwner.collectLatestLifecycleFlow(flow = viewModel.homeList, collect = {
            mAdapterHome.submitList(it)
            mAdapterHome.notifyDataSetChanged()
            nativeAds()

        })
    }

    private fun initAdapters() {

        mAdapterHome = AdapterHomeView(
            {
                // The item reaches PlayerActivity as a Gson JSON string under the "video" extra;
                // the third callback does the same under "movie".
                val video = Gson().toJson(it)
                val i = Intent(requireActivity(), PlayerActivity::class.java)
                i.putExtra("video", video)
                startActivity(i)
            },

            {
                // Replaces whatever fills fragmentContainer with a VideosFragment built from the
                // item, without adding the transaction to the back stack.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer,VideosFragment(it)).commit()

            },
            {
                val video = Gson().toJson(it)
                val i = Intent(requireActivity(), PlayerActivity::class.java)
                i.putExtra("movie", video)
                startActivity(i)
            },
            {

            },
            {

            },
            {

            },
        )
        binding.rvVideos.apply {
            adapter = mAdapterHome
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

    }


    private fun nativeAds() {
        // Needs at least four entries because the ad is written into index 3; with fewer, no ad is
        // requested.
        if (viewModel.listComplete.size >= 4) {
            val adLoader = AdLoader.Builder(
                requireContext(),
                "ca-app-pub-3940256099942544/2247696110"
            )
                .forNativeAd { unifiedNativeAd: NativeAd ->
                    Log.e("TAG", "nativeAds: $unifiedNativeAd")
                    // If entry 3 is not an Ads item, the cast throws a ClassCastException, which
                    // is caught and logged, and no row is refreshed.
                    try {
                        (viewModel.listComplete[3] as Ads).ads = unifiedNativeAd
                        mAdapterHome.submitList(viewModel.listComplete)
                        mAdapterHome.notifyItemChanged(3)
                    } catch (e: Exception) {
                        Log.e("TAG", "nativeAds: $e", )
                    }
                }
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompleteWatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before collectData runs, since its callback uses the lateinit
        // mAdapterHome.
        initAdapters()
        viewModel.getAllVideoShowing()
        viewModelPrincipal.goToCompleteWatching()
        binding.delete.setOnClickListener {
            viewModel.removeAll()
        }
        collectData()

    }

}
