/*
 * Holds two standalone helpers. One turns Base64 text, with or without a data-URI prefix, into a
 * Bitmap. The other asks the system whether GpsTrackingService is among the running services.
 */
package com.dalvitor.pythiangames.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.activity.ComponentActivity

import com.dalvitor.pythiangames.service.GpsTrackingService

/**
 * Returns null when decoding throws, and BitmapFactory also yields null for bytes that are not a
 * decodable image.
 */
fun decodeBase64Bitmap(base64String: String): Bitmap? {
    return try {
        // Drops a data-URI prefix such as "data:image/png;base64," when present
        val pureBase64 = base64String.substringAfter(",")
        // Text without a comma passes through whole, because substringAfter returns the input when
        // the delimiter is missing.
        val decodedBytes = Base64.decode(pureBase64, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun isGpsServiceRunning(activity: ComponentActivity): Boolean {
    val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val runningServices = manager.getRunningServices(Int.MAX_VALUE)

    if (runningServices.isEmpty()) return false

    for (service in runningServices) {
        // Matches on the fully qualified class name.
        if (service.service.className == GpsTrackingService::class.java.name) {
            return true
        }
    }
    return false
}
