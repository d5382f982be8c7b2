/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby is not served here,
 * and its peer is another device): the members the app calls. Advertising starts and is kept
 * track of; with no device around, no connection ever comes.
 */
package com.google.android.gms.nearby.connection

import android.content.Context

class ConnectionsClient internal constructor(val context: Context) {
    /** The name and service this phone advertises under, while it does. */
    var advertising: Pair<String, String>? = null
        private set

    fun startAdvertising(name: String, serviceId: String, callback: ConnectionLifecycleCallback, options: AdvertisingOptions) {
        advertising = name to serviceId
    }

    fun stopAdvertising() {
        advertising = null
    }
}

abstract class ConnectionLifecycleCallback {
    abstract fun onConnectionInitiated(endpointId: String, info: ConnectionInfo)
    abstract fun onConnectionResult(endpointId: String, result: ConnectionResolution)
    abstract fun onDisconnected(endpointId: String)
}

class ConnectionInfo(val endpointName: String)

class ConnectionResolution(val isSuccess: Boolean)

enum class Strategy { P2P_CLUSTER, P2P_STAR, P2P_POINT_TO_POINT }

class AdvertisingOptions private constructor(val strategy: Strategy) {
    class Builder {
        private var strategy = Strategy.P2P_CLUSTER
        fun setStrategy(strategy: Strategy) = apply { this.strategy = strategy }
        fun build() = AdvertisingOptions(strategy)
    }
}
