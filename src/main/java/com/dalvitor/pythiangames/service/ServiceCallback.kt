package com.dalvitor.pythiangames.service

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Lets the GPS service send its route, location changes and named run events back to a bound screen.
 */
interface ServiceCallback {
    fun onRouteUpdated(route: List<LatLng>?)
    fun onLocationUpdated(location: Location)
    fun onEvent(type: String, message: String?)

}
