/*
 * createServer starts Nearby Connections advertising under SERVICE_ID with a one-to-one strategy.
 * The single connectionLifecycle object receives every connection event for that advertisement,
 * and each event is only logged.
 */
package com.dornenex.xmplayer.cast

import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.Strategy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The phone side of casting: it makes this phone visible to a TV nearby.
 */
@HiltViewModel
class ViewModelCast @Inject constructor(private val connectionsClient: ConnectionsClient) : ViewModel() {

    /**
     * One instance kept for the view model's whole life and passed to startAdvertising as the
     * receiver of connection events.
     */
    private val connectionLifecycle = object : ConnectionLifecycleCallback() {
        override fun onConnectionInitiated(endpointId: String, info: ConnectionInfo) {
            Log.d("ViewModelCast", "onConnectionInitiated: ${info.endpointName}")
        }

        override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
            Log.d("ViewModelCast", "onConnectionResult: ${result.isSuccess}")
        }

        override fun onDisconnected(endpointId: String) {
            Log.d("ViewModelCast", "onDisconnected: $endpointId")
        }
    }

    /** Starts advertising this phone under its model name; a TV that finds it can connect. */
    fun createServer() {
        // P2P_POINT_TO_POINT allows one connected peer at a time.
        val options = AdvertisingOptions.Builder().setStrategy(Strategy.P2P_POINT_TO_POINT).build()
        connectionsClient.startAdvertising(Build.MODEL, SERVICE_ID, connectionLifecycle, options)
    }

    companion object {
        /**
         * A discovering device must use this same service ID to find the advertisement.
         */
        const val SERVICE_ID = "com.dornenex.xmplayer.cast"
    }
}
