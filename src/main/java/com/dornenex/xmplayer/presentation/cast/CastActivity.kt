package com.dornenex.xmplayer.presentation.cast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.presentation.cast.searchDivace.SearchDeviceFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CastActivity : Hilt_CastActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cast)

        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Runs on every onCreate, including recreation, so any restored fragment in the container
        // is replaced by a new one.
        transaction.replace(R.id.fragmentContainer, SearchDeviceFragment())
        transaction.commit()
    }
}
