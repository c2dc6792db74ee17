/*
 * Broadcast receiver that, on location provider changes, tells its callback whether location is
 * enabled now.
 */
package com.dalvitor.pythiangames.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.dalvitor.pythiangames.utils.LocationUtils

class LocationChangeReceiver(
    private val locationCallback: (Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Other actions and a null intent are ignored, so the callback runs only for provider
        // changes.
        if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
            val isEnabled = LocationUtils.isLocationEnabled(context)
            locationCallback(isEnabled)
        }
    }
}
