/*
 * Stand-in for Google Play services' Nearby Connections (play-services-nearby is not served here,
 * and its peer is another device): hands out a ConnectionsClient; the app keeps one.
 */
package com.google.android.gms.nearby

import android.content.Context
import com.google.android.gms.nearby.connection.ConnectionsClient

object Nearby {
    fun getConnectionsClient(context: Context) = ConnectionsClient()
}
