/*
 * Lists the device's video folders and, on a tap, replaces itself in the activity's container with
 * a VideosFragment for that folder. onCreateView wires the adapter and starts collecting folders
 * from its own ViewModelHome. It then queries MediaStore for external videos and passes the cursor
 * to getAllFolder; each emitted list refills the adapter and toggles an empty-state view. It also
 * calls goToFolder on the activity-scoped ViewModel that the home screen shares.
 */
package com.dornenex.xmplayer.presentation.home.fragment.folder

import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.databinding.FragmentFolderBinding
import com.dornenex.xmplayer.presentation.home.activiteis.ViewModel
import com.dornenex.xmplayer.presentation.home.fragment.folder.adapter.AdapterFolder
import com.dornenex.xmplayer.presentation.home.fragment.video.VideosFragment
import com.dornenex.xmplayer.presentation.home.viewModel.ViewModelHome
import com.dornenex.xmplayer.utils.collectLatestLifecycleFlow
import dagger.hilt.android.AndroidEntryPoint

/**
 * The device's video folders; a tap opens the folder's videos.
 */
@AndroidEntryPoint(Fragment::class)
class FolderFragment : Hilt_FolderFragment() {
    private var _binding: FragmentFolderBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: ViewModelHome by viewModels()
    private val viewModelPrincipal: ViewModel by activityViewModels()
    private lateinit var mAdapterFolder: AdapterFolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFolderBinding.inflate(inflater, container, false)
        mAdapterFolder = AdapterFolder { folder ->
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, VideosFragment(folder)).commit()
        }
        binding.rvVideos.apply {
            adapter = mAdapterFolder
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.foldersChannel) { folders ->
            mAdapterFolder.submitList(folders)
            // submitList ignores a list instance it already holds, so this call still forces every
            // visible row to rebind.
            mAdapterFolder.notifyDataSetChanged()
            // An empty list shows the not-found view; one folder or more hides it.
            binding.notFoundAnyVideo.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
        }
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // No projection, selection or sort order is given, so the cursor holds every column of
        // every external video row.
        viewModel.getAllFolder(requireActivity().contentResolver.query(uri, null, null, null, null), uri, requireContext())
        viewModelPrincipal.goToFolder()
        return binding.root
    }
}
