/*
 * Stand-in for Google Play services' Nearby Connections client (play-services-nearby is not served
 * here, and its peer is another device).
 */
package com.google.android.gms.nearby.connection

import android.content.Context

class ConnectionsClient internal constructor(val context: Context)
