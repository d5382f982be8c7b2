package com.dornenex.xmplayer.presentation.home.activiteis

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.componot.BottomNavigationXmPlayer
import com.dornenex.xmplayer.service.startDownloadWork
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home screen: one fragment at a time above the bottom bar, whose tabs switch it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        findViewById<BottomNavigationXmPlayer>(R.id.navigation).setOnDataListener(
            object : BottomNavigationXmPlayer.OnListener {
                override fun onChangeFragment(fragment: Int) {
                    fragmentFor(fragment)?.let { show(it) }
                }

                override fun onClickPlus() {}

                override fun onHidePlus() {}
            })
        startDownloadWork(this)
    }

    /** The fragment a tab shows; null for a tab whose screen is not there. */
    private fun fragmentFor(tab: Int): Fragment? = when (tab) {
        else -> null
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }
}
