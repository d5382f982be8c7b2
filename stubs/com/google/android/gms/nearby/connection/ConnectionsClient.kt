/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby is not served here,
 * and its peer is another device): the members the app calls. With no device around, advertising
 * brings no connection.
 */
package com.google.android.gms.nearby.connection

class ConnectionsClient internal constructor() {
    fun startAdvertising(name: String, serviceId: String, callback: ConnectionLifecycleCallback, options: AdvertisingOptions) {}
}

abstract class ConnectionLifecycleCallback {
    abstract fun onConnectionInitiated(endpointId: String, info: ConnectionInfo)
    abstract fun onConnectionResult(endpointId: String, result: ConnectionResolution)
    abstract fun onDisconnected(endpointId: String)
}

class ConnectionInfo(val endpointName: String)

class ConnectionResolution(val isSuccess: Boolean)

enum class Strategy { P2P_CLUSTER, P2P_STAR, P2P_POINT_TO_POINT }

class AdvertisingOptions private constructor() {
    class Builder {
        fun setStrategy(strategy: Strategy) = this
        fun build() = AdvertisingOptions()
    }
}
