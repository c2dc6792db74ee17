package com.dalvitor.pythiangames.service

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Lets a service send loaded items, location changes and errors back to its caller.
 */
interface ServiceCallback {
    fun onItemsLoaded(items: List<LatLng>?)
    fun onLocationUpdated(location: Location)
    fun onError(type: String, message: String?)

}
