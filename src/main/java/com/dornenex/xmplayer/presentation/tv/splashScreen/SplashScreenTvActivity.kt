/*
 * Shows the TV splash screen: it inflates the view binding, fills the app name and version labels,
 * and fades in the logo text, logo image and version. After 3000 ms it opens HomeTvActivity and
 * finishes itself. Pending delayed work is cleared in onDestroy, so the launch is dropped if the
 * splash is destroyed first.
 */
package com.dornenex.xmplayer.presentation.tv.splashScreen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.visibleWithFade
import com.dornenex.xmplayer.databinding.ActivitySplashScreenTvBinding
import com.dornenex.xmplayer.presentation.tv.home.HomeTvActivity

class SplashScreenTvActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashScreenTvBinding
    /**
     * Created with the no-argument constructor while the activity is instantiated, so it is bound
     * to the looper of the thread that builds the activity.
     */
    private val handler = Handler()

    private fun initConvert() {
        binding.tvLogo.visibleWithFade()
        binding.ivLogo.visibleWithFade()

        binding.tvVersion.visibleWithFade()

    }

    private fun initView() {
        binding.tvVersion.text = "${resources.getString(R.string.app_name)}  2.0.2"

        binding.tvLogo.text = resources.getText(R.string.app_name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned here before initView and initConvert read it.
        binding = ActivitySplashScreenTvBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initConvert()
        // Runs on the looper of the thread that calls onCreate, so the switch to HomeTvActivity
        // happens on the main thread about 3000 ms after the fades start, unless onDestroy has
        // dropped it.
        handler.postDelayed({
            Log.e("TAG", "onCreate: 11")
            val intent = Intent(this@SplashScreenTvActivity, HomeTvActivity::class.java)
            Log.e("TAG", "onCreate: 12")
            startActivity(intent)
            Log.e("TAG", "onCreate: 13")

            finish()
        }, 3000)

    }
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }


}
