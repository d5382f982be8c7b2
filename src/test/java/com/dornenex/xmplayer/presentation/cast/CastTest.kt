package com.dornenex.xmplayer.presentation.cast

import com.dornenex.xmplayer.R
import com.dornenex.xmplayer.cast.ViewModelCast
import com.dornenex.xmplayer.presentation.cast.searchDivace.SearchDeviceFragment
import com.google.android.gms.nearby.Nearby
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CastTest {
    @Test
    fun theCastScreenAdvertisesThisPhone() {
        val client = Nearby.getConnectionsClient(RuntimeEnvironment.getApplication())
        assertNull(client.advertising)
        val controller = Robolectric.buildActivity(CastActivity::class.java).setup()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SearchDeviceFragment)
        assertEquals(ViewModelCast.SERVICE_ID, client.advertising?.second)
    }
}
