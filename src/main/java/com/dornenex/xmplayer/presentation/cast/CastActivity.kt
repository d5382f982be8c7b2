/*
 * Hosts the cast screen: it inflates a layout with a fragment container and, on first launch only,
 * places a device-search fragment in it.
 */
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

        // A recreated activity keeps the fragment it restores.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Replace, not add, so anything already in the container is removed before the new
            // fragment goes in.
            transaction.replace(R.id.fragmentContainer, SearchDeviceFragment())
            transaction.commit()
        }
    }
}
