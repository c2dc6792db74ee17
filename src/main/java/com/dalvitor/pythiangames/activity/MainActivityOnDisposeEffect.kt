/*
 * DisposableEffect result that unregisters the location receiver from its context when the effect
 * leaves composition or its key changes.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.dalvitor.pythiangames.receiver.LocationChangeReceiver

class MainActivityOnDisposeEffect(
    private val context: Context,
    private val locationReceiver: LocationChangeReceiver,
) : DisposableEffectResult {
    override fun dispose() {
        // Throws IllegalArgumentException if the receiver isn't registered on this context.
        context.unregisterReceiver(locationReceiver)
    }
}
