// Stand-in for Play services' fused location provider, which can't run here (no Google Play
// services under Robolectric). The app's own LocationServices.getFusedLocationProviderClient is
// shadowed to hand out this client; it keeps the callbacks the app registers and plays a track
// file of points into them as the fused provider would deliver fixes.
package location

import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.SystemClock
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.lang.reflect.Proxy

object TrackPlayer {
    val callbacks = mutableListOf<LocationCallback>()

    val client: FusedLocationProviderClient = Proxy.newProxyInstance(
        FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)
    ) { _, method, args ->
        when (method.name) {
            "requestLocationUpdates" -> args.filterIsInstance<LocationCallback>().forEach { callbacks += it }
            "removeLocationUpdates" -> args.filterIsInstance<LocationCallback>().forEach { callbacks -= it }
        }
        // Every other method does nothing; its Task completes with a null result.
        if (method.returnType == com.google.android.gms.tasks.Task::class.java) Tasks.forResult(null) else null
    } as FusedLocationProviderClient

    /** The points of a track file: latitude, longitude, speed, accuracy a line; # starts a comment. */
    fun track(file: String = "stubs/location/track.csv"): List<Location> =
        File(file).readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { line ->
            val (lat, lon, speed, accuracy) = line.split(",").map { it.trim().toDouble() }
            Location("fused").apply {
                latitude = lat
                longitude = lon
                this.speed = speed.toFloat()
                this.accuracy = accuracy.toFloat()
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            }
        }

    /** Delivers one fix to every registered callback, as the provider does on each update. */
    fun deliver(location: Location) {
        callbacks.toList().forEach { it.onLocationResult(LocationResult.create(listOf(location))) }
    }
}

@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = TrackPlayer.client

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = TrackPlayer.client
    }
}
