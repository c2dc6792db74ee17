package com.dalvitor.pythiangames.service

import android.location.Location

/**
 * Lets a service send loaded items, location changes and errors back to its caller.
 */
interface ServiceCallback {
    fun <T> onItemsLoaded(items: List<T>)
    fun onLocationUpdated(location: Location)
    fun onError(type: String, message: String)

}
