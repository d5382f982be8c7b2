/*
 * Stand-in for the IronSource SDK's integration check (not served here): there are no adapters
 * to check.
 */
package com.ironsource.mediationsdk.integration

import android.app.Activity

object IntegrationHelper {
    @JvmStatic
    fun validateIntegration(activity: Activity) {}
}
