/*
 * Stand-in for the Google Cast framework: play-services-cast-framework is served, but it starts
 * only with Google Play services on the device (CastContext.getSharedInstance loads its module
 * from them and fails without), and no machine here has them. The members the app calls,
 * answering as Cast does when no cast device is on the network.
 */
package com.google.android.gms.cast.framework

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton

object CastState {
    const val NO_DEVICES_AVAILABLE = 1
}

interface CastStateListener {
    fun onCastStateChanged(castState: Int)
}

class CastContext private constructor() {
    fun getCastState(): Int = CastState.NO_DEVICES_AVAILABLE

    /** No device ever appears, so the state never changes and the listener is never called. */
    fun addCastStateListener(listener: CastStateListener) {}

    companion object {
        private val shared = CastContext()

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = shared
    }
}

object CastButtonFactory {
    /** With no cast route to offer, the button keeps no selector. */
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) {}
}
