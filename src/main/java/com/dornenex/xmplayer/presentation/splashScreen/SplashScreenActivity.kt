/*
 * Shows a splash screen that fills in the app name and version text, fades in the logo views, then
 * opens HomeActivity after a delay. onCreate inflates the binding before initView and initConvert,
 * because both read its views. The handler field is shared by onCreate, which posts the delayed
 * launch, and onDestroy, which clears it.
 */
package com.dornenex.xmplayer.presentation.splashScreen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.visibleWithFade
import com.dornenex.xmplayer.databinding.ActivitySplashScreneBinding
import com.dornenex.xmplayer.presentation.home.activiteis.HomeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SplashScreenActivity : Hilt_SplashScreenActivity() {
    private lateinit var binding: ActivitySplashScreneBinding
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, the
     * main thread here, so the posted launch runs on the UI thread.
     */
    private val handler = Handler()

    /**
     * Fades in the three views filled by initView. onCreate calls it after initView, so the text
     * is already set when the views appear.
     */
    private fun initConvert() {
        visibleWithFade(binding.tvLogo)
        visibleWithFade(binding.ivLogo)
        visibleWithFade(binding.tvVersion)
    }

    private fun initView() {
        // The label is the app name, two spaces, then 2.0.2.
        binding.tvVersion.text = resources.getString(R.string.app_name) + "  2.0.2"
        binding.tvLogo.text = resources.getText(R.string.app_name)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initConvert()
        // After 3000 ms, open HomeActivity and finish, so Back from home never returns to the
        // splash screen. A splash closed before then drops it in onDestroy.
        handler.postDelayed(
            {
                Log.e("TAG", "onCreate: 11")

                val intent =
                    Intent(this@SplashScreenActivity, HomeActivity::class.java)
                Log.e("TAG", "onCreate: 12")

                startActivity(intent)
                Log.e("TAG", "onCreate: 13")

                finish()
            }, 3000
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // A null token matches every pending post on this handler, so the delayed launch is
        // removed whatever token it carries.
        handler.removeCallbacksAndMessages(null)
    }
}
