/*
 * Lets a TV user enter a stream link and a reference, then starts PlayerTvPActivity with them
 * packed into a Movie serialized as JSON, and closes itself. onCreate inflates the layout and then
 * wires the play button through clicks. clicks also passes the button to setFocus, which swaps its
 * tint as focus moves.
 */
package com.dornenex.xmplayer.presentation.tv.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.databinding.ActivityHomeTvBinding
import com.dornenex.xmplayer.model.Header
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.presentation.tv.player.PlayerTvPActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class HomeTvActivity : Hilt_HomeTvActivity() {
    private lateinit var binding: ActivityHomeTvBinding

    private fun clicks() {
        // An empty link makes the click do nothing. An empty reference is still sent on as Header
        // with an empty string.
        binding.btnPlay.setOnClickListener {
            val link = binding.etLink.text.toString()
            val ref = binding.etRef.text.toString()
            if (link.isNotEmpty()) {
                val intent = Intent(this, PlayerTvPActivity::class.java)
                val movie = Movie(link = link, header = Header(ref))
                // The Movie goes as a Gson JSON string under the key "movie", so whoever reads
                // this intent must parse that string back into Movie.
                intent.putExtra("movie", Gson().toJson(movie))
                startActivity(intent)
                // Because this activity finishes, Back from the player does not come back to this
                // entry screen.
                finish()
            }

        }
        // The tint is prince while the button has focus and gnt_blue otherwise. Neither tint is
        // applied until the first focus change.
        setFocus(binding.btnPlay, this, R.color.prince, R.color.gnt_blue)
    }

    private fun collectData() {

    }

    /**
     * Makes v clickable and focusable, then sets its background tint on each focus change.
     * colorFocus and colorUnFocus are color resource ids, resolved through context every time the
     * listener fires.
     */
    private fun setFocus(v: View, context: Context, colorFocus: Int, colorUnFocus: Int) {
        v.isClickable = true
        v.isFocusable = true
        v.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> {
                    v.backgroundTintList = ContextCompat.getColorStateList(context, colorFocus)
                }
                false -> {
                    v.backgroundTintList = ContextCompat.getColorStateList(context, colorUnFocus)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        collectData()
        clicks()
    }
}
