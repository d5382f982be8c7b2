/*
 * Presents a movie's server links in a bottom sheet and passes the chosen link to the click lambda
 * before closing. The movie, links and callback come through the constructor rather than saved
 * arguments, so a recreated instance dismisses itself in onCreate. onCreateView inflates the
 * layout and builds the adapter, mapping each ServerLink to its link string. addLinks swaps the
 * movie and list on that adapter, so it must run only after onCreateView has set mAdapter.
 */
package com.dornenex.xmplayer.presentation.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.databinding.BottomDialogLinksBinding
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.model.ServerLink

class BottomDialogLinks(
    val movie: Movie = Movie(),
    val list: List<ServerLink> = emptyList(),
    val click: (String) -> Unit = {}
) : BottomSheetDialogFragment() {
    private var _binding: BottomDialogLinksBinding? = null
    // Throws if read while _binding is null, so it is usable only once onCreateView has inflated
    // the layout.
    private val binding get() = _binding!!
    private lateinit var mAdapter: AdapterLinks
    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One the system recreates has lost its links and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomDialogLinksBinding.inflate(inflater, container, false)
        setAdapter()
        return binding.root
    }

    private fun setAdapter() {
        mAdapter = AdapterLinks(movie) {
            click(it)
            // Closes the sheet synchronously, right after the chosen link has been passed to the
            // caller.
            dismissNow()
        }
        binding.rvLinks.adapter = mAdapter
        binding.rvLinks.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.movie = movie
        mAdapter.submitList(list.map { it.link })
        mAdapter.notifyDataSetChanged()
    }

    fun addLinks(list: List<ServerLink>, movie: Movie) {
        mAdapter.movie = movie
        mAdapter.submitList(list.map { it.link })
        mAdapter.notifyDataSetChanged()
    }
}
