/*
 * Shows the home screen as a vertical list of sections supplied by ViewModelHome, and turns taps
 * on list items into playback or navigation to other screens. On view creation the fragment builds
 * the adapter, asks for media permissions on the first run, queries the device's videos through
 * MediaStore and hands the cursor to the view model, then starts collecting the view model's
 * flows. Each new home list triggers nativeAds, which puts one native ad into the entry at index
 * 3. The loaded ad is kept in a field, so later refreshes reuse it instead of loading another.
 */
package com.dornenex.xmplayer.presentation.home.fragment.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.UtilsAds
import com.dornenex.xmplayer.databinding.FragmentHomePageBinding
import com.dornenex.xmplayer.model.MediaFile
import com.dornenex.xmplayer.presentation.home.activiteis.ViewModel
import com.dornenex.xmplayer.presentation.home.fragment.completeWatch.CompleteWatchFragment
import com.dornenex.xmplayer.presentation.home.fragment.dowload.DownloadVideoFragment
import com.dornenex.xmplayer.presentation.home.fragment.folder.FolderFragment
import com.dornenex.xmplayer.presentation.home.fragment.home.adapter.AdapterHomeView
import com.dornenex.xmplayer.presentation.home.fragment.home.adapter.Ads
import com.dornenex.xmplayer.presentation.home.fragment.video.VideosFragment
import com.dornenex.xmplayer.presentation.home.viewModel.ViewModelHome
import com.dornenex.xmplayer.presentation.player.activities.PlayerActivity
import com.dornenex.xmplayer.utils.collectLatestLifecycleFlow
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HomePageFragment : Hilt_HomePageFragment() {
    private var _binding: FragmentHomePageBinding? = null
    /**
     * _binding is set in onCreateView, and reading binding while it is still null throws a
     * NullPointerException from the !! assertion.
     */
    private val binding get() = _binding!!
    private var tag = "HomePageFragment"
    /**
     * Holds the first native ad that was placed successfully. While it is non-null, nativeAds
     * reattaches it instead of requesting a new one.
     */
    private var ads: NativeAd? = null
    /**
     * Assigned in initAdapters, which onViewCreated calls before collectData, so the collectors
     * always find it set.
     */
    private lateinit var mAdapterHome: AdapterHomeView
    /**
     * Registered as a field initializer, so it is in place before the fragment starts, which
     * launching it later requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.entries.all { it.value }
            if (allGranted) {
                getData()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Permissions denied. Unable to proceed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


    /**
     * Scoped to this fragment, while viewModelPrincipal is shared with the host activity.
     */
    private val viewModel by viewModels<ViewModelHome>()
    private val viewModelPrincipal: ViewModel by activityViewModels()

    private fun collectData() {
        // The collectors follow the fragment view's lifecycle. homeList also triggers ad
        // placement.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.homeList) {
            mAdapterHome.submitList(it)
            mAdapterHome.notifyDataSetChanged()
            nativeAds()
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.updateList) {
            // The emitted value is ignored, and the adapter gets the view model's current list
            // instead.
            mAdapterHome.submitList(viewModel.list)
            mAdapterHome.notifyDataSetChanged()
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.updateListAll) {
            mAdapterHome.submitList(viewModel.list)
            mAdapterHome.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomePageBinding.inflate(inflater, container, false)
        return binding.root

    }


    private fun getData() {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        // With no projection, selection or sort order, the query asks for every column of every
        // video row. The cursor, URI and activity all go to getDataAll.
        val cursor =
            requireActivity().contentResolver.query(uri, null, null, null, null)
        viewModel.getDataAll(
            cursor,
            uri,
            requireActivity()
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(tag, "onViewCreated: ")
        initAdapters()
        // Permissions are checked and requested only when UtilsAds.getFirst returns 0, and
        // UtilsAds.first is called afterwards. getData on the following lines runs either way, and
        // it runs again from the launcher callback if everything is granted.
        if (UtilsAds.getFirst(requireActivity()) == 0) {
            requestPermissions()
            UtilsAds.first(requireActivity())
        }
        viewModel.getMoviesUpdates()
        getData()
        viewModelPrincipal.goToHome()
        // Called last, after the adapter exists and the first data request has been made.
        collectData()

    }

    private fun initAdapters() {
        // The six callbacks, in order, are: play a video passed as JSON, open VideosFragment for
        // an item, play a downloaded item, then open the folder, complete-watch and download
        // screens. Each screen change replaces the content of fragmentContainer.
        mAdapterHome = AdapterHomeView({
            val intent = Intent(requireActivity(), PlayerActivity::class.java)
            intent.putExtra("video", Gson().toJson(it))
            startActivity(intent)
        }, {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, VideosFragment(it)).commit()
        }, {
            val intent = Intent(requireActivity(), PlayerActivity::class.java)
            intent.putExtra("url", it.downloadModel?.path)
            // If downloadModel is null, the ID becomes null, total.toString() gives "null", and
            // the path becomes "null/null".
            val mediaFile = MediaFile(
                it.downloadModel?.eTag,
                it.nameMovies,
                it.nameMovies,
                it.downloadModel?.total.toString(),
                "0",
                it.downloadModel?.path + "/" + it.downloadModel?.fileName,
                ""
            )
            intent.putExtra("media", Gson().toJson(mediaFile))
            startActivity(intent)


        }, {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, FolderFragment()).commit()
        },
            {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, CompleteWatchFragment()).commit()
            },
            {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, DownloadVideoFragment()).commit()
            })

        binding.rvHome.adapter = mAdapterHome
        binding.rvHome.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)


    }

    private fun nativeAds() {
        // Example: a list of 3 entries places no ad. With 4 or more entries and no cached ad, a
        // load is requested, and its callback writes the ad into entry 3.
        if (viewModel.list.size >= 4 && ads == null) {
            val adLoader = AdLoader.Builder(requireContext(), "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd { ad: NativeAd ->
                    Log.e("TAG", "nativeAds: $ad")
                    // Show the ad.
                    try {
                        (viewModel.list[3] as Ads).ads = ad
                        // This is reached only if entry 3 cast to Ads. If the cast fails, the
                        // exception is caught and logged, ads stays null, and the next homeList
                        // emission requests a new ad.
                        ads = ad
                        mAdapterHome.submitList(viewModel.list)
                        // Only the ad row at position 3 is redrawn.
                        mAdapterHome.notifyItemChanged(3)
                    } catch (e: Exception) {
                        Log.e("TAG", "nativeAds: $e")
                    }

                }.build()

            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // Because of the first condition, reaching this branch with 4 or more entries means an
            // ad is already cached, and it is reattached to the fresh list.
            if (viewModel.list.size >= 4) {
                // Show the ad.
                try {
                    (viewModel.list[3] as Ads).ads = ads
                    mAdapterHome.submitList(viewModel.list)
                    mAdapterHome.notifyItemChanged(3)
                } catch (e: Exception) {
                    Log.e("TAG", "nativeAds: $e")
                }
            }
        }
    }


    private fun requestPermissions() {
        // On API 33 and above the granular media-read permissions are requested, and on older
        // versions only WRITE_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }

        // Check if each permission is granted
        val allGranted = permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }

        // If permissions are not granted, request them
        if (!allGranted) {
            // The answer arrives in the requestPermissionLauncher callback, which calls getData
            // only if every permission was granted.
            requestPermissionLauncher.launch(permissions)
        } else {
            // No data is loaded here, because onViewCreated calls getData right after this check.
            Toast.makeText(requireContext(), "Permission is granted", Toast.LENGTH_LONG).show()
        }
    }


}
