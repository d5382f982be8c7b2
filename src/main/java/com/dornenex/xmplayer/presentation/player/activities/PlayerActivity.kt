/*
 * Sets up the playback screen: it makes the window draw edge to edge, starts the Mobile Ads SDK in
 * the background and fills the fragment container with exactly one fragment, chosen from an ad
 * check and intent extras. The activity-scoped view model is shared by the lifecycle callbacks. It
 * saves progress on each stop and releases its player on destroy.
 */
package com.dornenex.xmplayer.presentation.player.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.google.android.gms.ads.MobileAds
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.UtilsAds
import com.dornenex.xmplayer.commun.setStartUi
import com.dornenex.xmplayer.databinding.ActivityPlayerBinding
import com.dornenex.xmplayer.presentation.player.fragment.ads.AdsBoforeFragment
import com.dornenex.xmplayer.presentation.player.fragment.player.PlayerVideoMobileFragment
import com.dornenex.xmplayer.presentation.player.fragment.player.viewModel.ViewModelPlayer
import com.dornenex.xmplayer.presentation.player.fragment.web.WebViewPlayerFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class PlayerActivity : Hilt_PlayerActivity() {
    private lateinit var binding: ActivityPlayerBinding
    private val viewModel by viewModels<ViewModelPlayer>()



    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        setStartUi()


        // The coroutine runs on its own IO scope, so it is not cancelled when the activity
        // finishes.
        CoroutineScope(Dispatchers.IO).launch {
            // Initialise the Mobile Ads SDK off the main thread
            MobileAds.initialize(this@PlayerActivity) {
            }
        }

        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val transaction = supportFragmentManager.beginTransaction()


        // The branch order picks the fragment. The ad check wins first, and the "isDownload" extra
        // also leads to the ad fragment. Then "isWeb" leads to the web player, and anything else
        // to the mobile player. Only the presence of an extra is tested, never its value.
        if (UtilsAds.showAds(this))
            transaction.replace(R.id.fragmentContainer, AdsBoforeFragment()).commit()
        else if (intent.hasExtra("isDownload")){

            transaction.replace(R.id.fragmentContainer, AdsBoforeFragment()).commit()

        }
        else if (intent.hasExtra("isWeb"))
            transaction.replace(R.id.fragmentContainer, WebViewPlayerFragment()).commit()
        else
            transaction.replace(R.id.fragmentContainer, PlayerVideoMobileFragment()).commit()


    }
    override fun onDestroy() {
        // Any exception from release is caught and logged, so super.onDestroy still runs.
        try {
            viewModel.player.release()
        } catch (e: Exception) {
            Log.e("TAG", "onDestroy: $e", )
        }

        super.onDestroy()
    }
    override fun onStop() {
        val viewModel = viewModel
        // Progress is saved every time the activity leaves the screen, before the superclass stop
        // logic runs.
        viewModel.updateProgress()
        super.onStop()
    }










}
