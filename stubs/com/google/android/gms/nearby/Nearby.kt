/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby is not served here,
 * and its peer is another device): hands out the one ConnectionsClient of the app.
 */
package com.google.android.gms.nearby

import android.content.Context
import com.google.android.gms.nearby.connection.ConnectionsClient
import java.util.WeakHashMap

object Nearby {
    private val clients = WeakHashMap<Context, ConnectionsClient>()

    @Synchronized
    fun getConnectionsClient(context: Context): ConnectionsClient =
        clients.getOrPut(context.applicationContext) { ConnectionsClient(context.applicationContext) }
}
