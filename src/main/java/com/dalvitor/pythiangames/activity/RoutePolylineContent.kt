package com.dalvitor.pythiangames.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline

/**
 * Supplies map content as a plain (Composer, Int) function over the activity's route state. Reads
 * the activity's state on each call and keeps no state of its own.
 */
internal class RoutePolylineContent(private val activity: CounterActivity) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        val content: @Composable () -> Unit = {
            if (activity.routePoints.value.size >= 2) {
                Polyline(
                    activity.routePoints.value,
                    color = Color.Blue
                )
                // The service puts each new point at the front, so the last point is the start.
                val start = activity.routePoints.value.last()
                Marker(
                    state = MarkerState(position = start),
                    title = "Starting Point",
                    snippet = "Start",
                    icon = BitmapDescriptorFactory.defaultMarker()
                )
            }
        }
        // Runs the composable body with the composer supplied by the caller
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        body(composer, intValue)
    }
}
