/*
 * Lets the user start playback of a typed URL. When the view is created it calls goToStream on the
 * activity's view model and wires the play button. On a tap, a non-empty URL and the ref text are
 * packed into a Movie, turned into JSON and passed to PlayerActivity.
 */
package com.dornenex.xmplayer.presentation.home.fragment.stream

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.dornenex.xmplayer.databinding.FragmentStreamBinding
import com.dornenex.xmplayer.model.Header
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.presentation.home.activiteis.ViewModel
import com.dornenex.xmplayer.presentation.player.activities.PlayerActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StreamVideoFragment : Hilt_StreamVideoFragment() {
    /**
     * Scoped to the host activity, so this instance is shared with the activity.
     */
    private val viewModelPrincipal:ViewModel by activityViewModels()

    // Only valid once onCreateView has inflated the layout.
    private val binding get() = _binding!!
    private var _binding: FragmentStreamBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStreamBinding.inflate(inflater, container, false)

        // Runs on every view creation, including returns from the back stack.
        viewModelPrincipal.goToStream()
        // Must follow inflation, because binding throws while _binding is null.
        clicks()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun clicks() {
        binding.play.setOnClickListener {
            // Clears an earlier error so it does not linger after a valid entry.
            binding.url.error = null
            // Only empty text is rejected; spaces alone pass.
            if(binding.url.text.toString().isEmpty()) {
                binding.url.error = "enter url"
            } else {
                val intent = Intent(requireActivity(),PlayerActivity::class.java)
               val  movie = Movie(link = binding.url.text.toString() ,
                    header = Header(binding.ref.text.toString())
              )
                // PlayerActivity must read the same "movie" key and parse the JSON into matching
                // fields.
                intent.putExtra("movie", Gson().toJson(movie))
                startActivity(intent)
            }

        }
    }


}
