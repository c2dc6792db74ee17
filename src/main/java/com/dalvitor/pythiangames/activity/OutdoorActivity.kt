/*
 * Shows the device's current speed from fused location updates on a Compose screen and registers
 * for step detector events. onCreate sets up both sources: the step sensor only if the device has
 * one, and location updates delivered to a callback on the main looper. Each location result goes
 * through updateLocation into speedState, and the Text reading that state is recomposed. onDestroy
 * unregisters both sources, so the fields that onCreate assigns must already be set by then.
 */
package com.dalvitor.pythiangames.activity

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

class OutdoorActivity: ComponentActivity(), SensorEventListener{

    //step sensor
    private lateinit var sensorManager : SensorManager
    /**
     * Stays null on devices without a step detector; onCreate and onDestroy both check this before
     * touching the sensor.
     */
    private var stepSensor : Sensor? = null
    private lateinit var locationClient : FusedLocationProviderClient
    /**
     * Kept as a field so onDestroy can remove the same callback instance that was registered.
     */
    private lateinit var locationCallback : LocationCallback
    // Speed of the latest fix in m/s, shown on the screen
    private var speedState : MutableState<Float>? = mutableStateOf(0f)

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        //Init the step sensor
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        // Only a toast is shown here; the screen still runs and shows location speed without the
        // step sensor.
        if(stepSensor  == null){
            Toast.makeText(this,"Step sensor not available!",Toast.LENGTH_LONG).show()
        }

        stepSensor?.also{ field ->
            sensorManager.registerListener(this, field, SensorManager.SENSOR_DELAY_GAME)
        }

        // High accuracy with a 3000 ms interval, a 3000 ms minimum interval and a 1 m minimum
        // distance. Updates arrive at most every 3 s, and only after the device has moved at least
        // 1 m.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY,3000)
            .setMinUpdateIntervalMillis(3000)
            .setMinUpdateDistanceMeters(1f)
            .build()

        // Results are delivered on mainLooper, so the state write in updateLocation runs on the
        // main thread. A result can batch several fixes, and only the first one in the list is
        // used.
        locationCallback = object: LocationCallback(){
            override fun onLocationResult(locationResult: LocationResult){
                updateLocation(locationResult.locations[0])
            }
        }

        // Request location updates
        locationClient.requestLocationUpdates(locationRequest, locationCallback, mainLooper)


        setContent {
            EmarathonTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        Box(modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {
                            // finish() ends the activity, which leads to onDestroy, where the
                            // listeners are removed.
                            TextButton(onClick = { finish() }) {
                                Text(text = "Back")
                            }
                        }
                    }
                ) { contentPadding ->
                    Text(
                        modifier = Modifier.padding(contentPadding),
                        text = speedState!!.value.toString()
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //unregister listener
        if(stepSensor != null){
            // Called with only the listener, this removes the activity from every sensor it was
            // registered on.
            sensorManager.unregisterListener(this)
        }
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onSensorChanged(event: SensorEvent?) {
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Location.speed is in metres per second. Assigning it to the MutableState makes Compose
     * redraw the Text that reads speedState.
     */
    private fun updateLocation(location: Location){
        val speed = location.speed
        speedState!!.value = speed
    }
}
