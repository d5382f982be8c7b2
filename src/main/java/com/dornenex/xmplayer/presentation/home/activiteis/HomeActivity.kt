/*
 * Hosts the home screens in one container and keeps the bottom bar and the shown fragment in step.
 * A tab tap builds a fresh fragment for that tab and replaces the container's content. Fragments
 * report through the shared activity ViewModel which screen is up, and the bar only moves its
 * highlight from that. On every creation the activity also calls synchrinze and startDownloadWork.
 */
package com.dornenex.xmplayer.presentation.home.activiteis

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.commun.collectLatestLifecycleFlow
import com.dornenex.xmplayer.commun.componot.BottomNavigationXmPlayer
import com.dornenex.xmplayer.presentation.home.fragment.completeWatch.CompleteWatchFragment
import com.dornenex.xmplayer.presentation.home.fragment.dowload.DownloadVideoFragment
import com.dornenex.xmplayer.presentation.home.fragment.folder.FolderFragment
import com.dornenex.xmplayer.presentation.home.fragment.home.HomePageFragment
import com.dornenex.xmplayer.presentation.home.fragment.stream.StreamVideoFragment
import com.dornenex.xmplayer.service.startDownloadWork
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home screen: one fragment at a time above the bottom bar, whose tabs switch it. A "movie"
 * extra opens the downloads, which read it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    /**
     * This is the same instance fragments obtain through activityViewModels, which is how their
     * nav reports reach this activity.
     */
    private val viewModel: ViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val bar = findViewById<BottomNavigationXmPlayer>(R.id.navigation)
        bar.setOnDataListener(object : BottomNavigationXmPlayer.OnListener {
            override fun onChangeFragment(fragment: Int) {
                // An unknown tab value yields null and leaves the shown fragment as it is.
                fragmentFor(fragment)?.let { show(it) }
            }

            override fun onClickPlus() {}

            override fun onHidePlus() {}
        })
        // The fragments tell which screen shows, also when they open another one themselves: the
        // bar follows without replacing the fragment.
        collectLatestLifecycleFlow(viewModel.nav) { screen ->
            tabs[screen]?.let { bar.setfragment(it) }
        }
        // After recreation the fragment manager restores the shown fragment itself, so replacing
        // it here would lose it.
        if (savedInstanceState == null) {
            show(if (intent.hasExtra("movie")) DownloadVideoFragment() else HomePageFragment())
        }
        viewModel.synchrinze()
        startDownloadWork(this)
    }

    /** The fragment a tab shows. */
    private fun fragmentFor(tab: Int): Fragment? = when (tab) {
        BottomNavigationXmPlayer.HOME_FRAGMENT -> HomePageFragment()
        BottomNavigationXmPlayer.Folder_FRAGMENT -> FolderFragment()
        BottomNavigationXmPlayer.Download_FRAGMENT -> DownloadVideoFragment()
        BottomNavigationXmPlayer.Play_FRAGMENT -> StreamVideoFragment()
        BottomNavigationXmPlayer.Watching_FRAGMENT -> CompleteWatchFragment()
        else -> null
    }

    private fun show(fragment: Fragment) {
        // replace drops the previous fragment, and with no back stack entry, Back does not return
        // to the earlier tab.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    /**
     * Two screen names light the folder tab; a name missing from the map leaves the bar unchanged.
     */
    companion object {
        /** The tab each screen lights. */
        private val tabs = mapOf(
            "home" to BottomNavigationXmPlayer.HOME_FRAGMENT,
            "folder" to BottomNavigationXmPlayer.Folder_FRAGMENT,
            "videos" to BottomNavigationXmPlayer.Folder_FRAGMENT,
            "download" to BottomNavigationXmPlayer.Download_FRAGMENT,
            "stream" to BottomNavigationXmPlayer.Play_FRAGMENT,
            "watching" to BottomNavigationXmPlayer.Watching_FRAGMENT
        )
    }
}
