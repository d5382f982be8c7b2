/*
 * Shows a vertical list of videos, either from a Folder handed to the constructor or, when there
 * is none, from every video the device's MediaStore holds. A given folder is stored in the
 * arguments as JSON and read back once, lazily. Its media files go straight to the adapter.
 * Without one, a MediaStore cursor goes to the fragment's view model, and its folderFlow later
 * fills the list. Tapping a row opens PlayerActivity for that media item.
 */
package com.dornenex.xmplayer.presentation.home.fragment.video

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.dornenex.xmplayer.databinding.FragmentFolderBinding
import com.dornenex.xmplayer.model.Folder
import com.dornenex.xmplayer.presentation.home.activiteis.ViewModel
import com.dornenex.xmplayer.presentation.home.fragment.video.adapter.AdapterVideos
import com.dornenex.xmplayer.presentation.home.viewModel.ViewModelHome
import com.dornenex.xmplayer.presentation.player.activities.PlayerActivity
import com.dornenex.xmplayer.utils.collectLatestLifecycleFlow
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class VideosFragment(folder: Folder? = null) : Hilt_VideosFragment() {
    init {
        // Kept in the arguments, so a fragment the system recreates shows the same folder.
        if (folder != null) arguments = Bundle().apply { putString("folder", Gson().toJson(folder)) }
    }
    /**
     * Parsed at most once per fragment instance; null when no "folder" argument was stored.
     */
    val folder: Folder? by lazy { arguments?.getString("folder")?.let { Gson().fromJson(it, Folder::class.java) } }
    private var _binding: FragmentFolderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!
    private val viewModel: ViewModelHome by viewModels()
    /**
     * Scoped to the hosting activity, so it is shared with the activity and its other fragments,
     * unlike viewModel above.
     */
    private val viewModelPrincipal: ViewModel by activityViewModels()

    private lateinit var mAdapterFolder: AdapterVideos

    private fun setUpAdapter() {

        mAdapterFolder =
            AdapterVideos { media ->

                val intent =
                    Intent(requireActivity(), PlayerActivity::class.java).apply {
                        putExtra("url", media.path)
                        // The full item is sent as JSON alongside its path, so the player can
                        // rebuild the object.
                        putExtra("media", Gson().toJson(media))
                    }

                startActivity(intent)


            }

        binding.rvVideos.apply {
            adapter = mAdapterFolder
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setUpData() {
        // The local copy allows a smart cast, which a lazily delegated property does not.
        val folder = folder
        if (folder != null) {
            mAdapterFolder.submitList(folder.mediaFiles)
            mAdapterFolder.notifyDataSetChanged()
            if (folder.mediaFiles.isEmpty()){
                binding.notFoundAnyVideo.visibility = View.VISIBLE
            }
        }else {
            // no folder given: load every video from external storage

            val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val selection: String? = null
            val selectionArgs: Array<String>? = null
            // Null projection, selection and sort order ask for all columns of all rows in the
            // provider's default order.
            val cursor = requireActivity().contentResolver.query(
                uri, null, selection, selectionArgs, null
            )
            viewModel.getAllMed(cursor,uri,requireContext())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFolderBinding.inflate(inflater, container, false)
        // Must run before setUpData and collectData, which use the lateinit adapter and would
        // throw if it were unset.
        setUpAdapter()
        setUpData()
        viewModelPrincipal.goToVideo()
        collectData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun collectData(){
        // Collected while this fragment's view lives; each emitted folder replaces the whole
        // list.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.folderFlow){folder ->
            mAdapterFolder.submitList(folder.mediaFiles)
            mAdapterFolder.notifyDataSetChanged()
        }
    }
}
