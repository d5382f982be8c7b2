/*
 * Shows a screen before playback that may display an interstitial ad, then hands off either to
 * HomeActivity or to a player fragment. onCreateView starts the ad load, reads the host activity's
 * intent to build an optional Movie, wires the skip button, and reveals that button after a
 * countdown or at once. The load callback stores the ad in mInterstitialAdGoogle and attaches its
 * show callbacks. A skip click shows that ad, and its dismissal, its failure to show or the lack
 * of a loaded ad leads to convertToPlayer. The movie field, set only in onCreateView, decides
 * where convertToPlayer goes.
 */
package com.dornenex.xmplayer.presentation.player.fragment.ads

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.gone
import com.dornenex.xmplayer.databinding.FragmentAdsBoforeBinding
import com.dornenex.xmplayer.model.Header
import com.dornenex.xmplayer.model.Movie
import com.dornenex.xmplayer.presentation.home.activiteis.HomeActivity
import com.dornenex.xmplayer.presentation.player.fragment.player.PlayerVideoMobileFragment
import com.dornenex.xmplayer.presentation.player.fragment.web.WebViewPlayerFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AdsBoforeFragment(private val showAds: Boolean = true) : Hilt_AdsBoforeFragment() {


    val TAG = "AdsBoforeFragment"

    private lateinit var adRequest : AdRequest

    /**
     * Set by the load callback and cleared once the ad is dismissed or fails to show, so null
     * means there is no ad to show.
     */
    private var mInterstitialAdGoogle : InterstitialAd? = null

    private var type : String = "admob"

    private var _binding: FragmentAdsBoforeBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so it can only be used after
     * onCreateView has inflated the layout.
     */
    private val binding: FragmentAdsBoforeBinding get() = _binding!!

    private var movie: Movie? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAdsBoforeBinding.inflate(inflater, container, false)

        initAds()
        // The movie field stays null unless the intent carries isDownload, and a null movie later
        // routes to a player fragment instead of HomeActivity.
        if (requireActivity().intent.hasExtra("isDownload")) {
            binding.btnSkip.text = "يداية التحميل"
            movie = if (requireActivity().intent.hasExtra("movie")) {
                // TypeToken captures the Movie type so that Gson can deserialize the JSON string
                // extra.
                val type = object : TypeToken<Movie>() {}.type
                Gson().fromJson<Movie?>(requireActivity().intent.getStringExtra("movie"),type)
            } else if (requireActivity().intent.hasExtra("story")) {
                if (!requireActivity().intent.hasExtra("video")) {
                    // Built from the story extras only when there is no video extra, and each
                    // missing string extra becomes an empty string.
                    Movie(
                        header = Header(
                            requireActivity().intent.getStringExtra("ref") ?: ""
                        ),
                        link = requireActivity().intent.getStringExtra("url") ?: "",
                        thumb = requireActivity().intent.getStringExtra("image") ?: "",
                        nameMovies = requireActivity().intent.getStringExtra("name") ?: "",
                        story = requireActivity().intent.getStringExtra("story") ?: ""

                    )
                } else null
            } else {
                null
            }
        }

        setupClicks()
        if (showAds){
            // Five one-second delays reveal the skip button about 5 seconds after the view is
            // created.
            startAdCountdown(lifecycleScope,5)
        }else{
            binding.btnSkip.visibility = View.VISIBLE
        }

        return binding.root
    }

    private fun initAds() {
        adRequest = AdRequest.Builder().build()
        initGoogleAds()
    }

    private fun initGoogleAds() {
        InterstitialAd.load(
            requireActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.toString())
                    mInterstitialAdGoogle = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAdGoogle = interstitialAd
                    // Show callbacks are attached only here, because the ad object exists only
                    // after a successful load.
                    setupGoogleAdCallbacks()
                }
            }
        )
    }

    private fun setupClicks() {
        binding.btnSkip.setOnClickListener {
            binding.btnSkip.gone()
            binding.tvText.gone()
            if (showAds){
                showAds()
            }else{
                convertToPlayer()
            }

        }
    }

    private fun setupGoogleAdCallbacks() {
        mInterstitialAdGoogle?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    Log.d(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    // Dropping the reference makes any later showAds call take the no-ad path.
                    mInterstitialAdGoogle = null
                    convertToPlayer()

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    mInterstitialAdGoogle = null
                    convertToPlayer()

                }

                override fun onAdImpression() {
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.")

                }
            }
    }
    /**
     * Shows the ad, or goes on to the player if no ad is loaded.
     */
    private fun showAds() {
        // The ?. call yields null only when no ad is loaded, because show otherwise returns Unit,
        // so the run block falls back to the player.
        mInterstitialAdGoogle?.show(requireActivity())
            ?: run {
                Log.d(TAG, "AdMob interstitial ad wasn't ready yet.")
                convertToPlayer()
            }

    }

    private fun convertToPlayer(){
        // A movie exists only when the intent had isDownload. It is passed as JSON to
        // HomeActivity, and this activity is finished.
        if (movie != null) {

            val intent = Intent(requireActivity(), HomeActivity::class.java)
            intent.putExtra("movie", Gson().toJson(movie))
            startActivity(intent)
            requireActivity().finish()
        } else {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // The isWeb extra picks the web view player; otherwise the mobile video player
            // fragment replaces the container.
            if (requireActivity().intent.hasExtra("isWeb")) {
                transaction.replace(R.id.fragmentContainer, WebViewPlayerFragment()).commit()
            } else {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, PlayerVideoMobileFragment()).commit()
            }
        }
    }
    // Function that starts a countdown for a specified duration in seconds
    private fun startAdCountdown(scope: CoroutineScope, durationInSeconds: Int) {
        // Runs in lifecycleScope on the main thread because it touches views, and the coroutine is
        // cancelled when the fragment's lifecycle is destroyed.
        scope.launch(Dispatchers.Main) { // Coroutine launched on the Main thread
            for (i in durationInSeconds downTo 1) {
                delay(1000) // Wait for 1 second between each iteration
            }
            // Code to be executed after the countdown finishes
            binding.btnSkip.visibility = View.VISIBLE
            Log.d(TAG, "Countdown finished!")
        }
    }

}
