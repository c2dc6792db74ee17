package com.dalvitor.pythiangames.activity

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Activity that listens for step detector events and fused location updates, registering in
 * onResume and removing them in onPause.
 */
class IndoorActivity : ComponentActivity(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    private var stepSensor: Sensor? = null
    private lateinit var locationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        setContent {
            sensorManager = getSystemService(
                SENSOR_SERVICE) as SensorManager
            stepSensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_STEP_DETECTOR)

            // getDefaultSensor returns null when the device has no step detector, so every later
            // use of stepSensor is guarded by a null check.
            if (stepSensor == null) {
                Toast.makeText(this, "Step sensor not available!", Toast.LENGTH_LONG).show()

            }

            startLocationUpdates()

            EmarathonTheme {
                Scaffold(modifier = Modifier.fillMaxSize(),
                    topBar = {

                        Box(
                            modifier = Modifier.padding(20.dp, 10.dp), contentAlignment = Alignment.TopStart) {
                            TextButton(
                                onClick = { /* Click Home Button */
                                    Intent(this@IndoorActivity, MainActivity::class.java).also { startActivity(it) }
                                  },
                                content = { Text("Home") }
                            )
                        }},
                    content = { padding ->
                        Modifier.padding(padding)
                        throw NullPointerException()
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // unregisterListener with only the listener removes it from every sensor it was registered
        // for.
        stepSensor?.let { sensorManager.unregisterListener(this) }
        // Removal works only with the same callback instance that was registered, which is the one
        // held in locationCallback.
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        // Registration is repeated on every resume because onPause removed it.
        stepSensor?.also {
            sensorManager.registerListener(
                this,
                it,
                SensorManager.SENSOR_DELAY_NORMAL

            )
        }

        // Location requests also have to be renewed after onPause removed them.
        startLocationUpdates()

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // The step detector reports one event for each detected step.
        if (event?.sensor?.type == Sensor.TYPE_STEP_DETECTOR) {
             throw NullPointerException()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    fun startLocationUpdates() {
        // High accuracy priority with an update interval of 2000 ms.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY, 2000L
        ).apply {
            setMinUpdateIntervalMillis(1000L)

        }.build()

        // A new callback is built on each call and replaces the field, so the field always refers
        // to the most recently registered callback.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                for (location in result.locations) {
                    location.speed
                    throw NullPointerException()
                }
            }
        }

        // Passing mainLooper delivers location results on the main thread.
        locationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
             mainLooper
        )
    }
}
