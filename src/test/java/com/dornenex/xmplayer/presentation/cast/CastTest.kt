package com.dornenex.xmplayer.presentation.cast

import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.presentation.cast.searchDivace.SearchDeviceFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastTest {
    @Test
    fun theCastScreenOpensItsSearchAndKeepsItOnATurn() {
        val controller = Robolectric.buildActivity(CastActivity::class.java).setup()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SearchDeviceFragment)
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SearchDeviceFragment)
    }
}
