/*
 * Tracks an indoor run: the activity counts steps from the step-detector sensor and takes
 * high-accuracy location fixes, keeping the step count, the latest speed and the latest fix in
 * fields the UI reads. The step listener is registered in onResume and removed in onPause;
 * location updates start in onCreate and onResume and are removed in onPause. IndoorScreen shows a
 * setup form with a speed slider and a distance counter, and Start Run swaps it for
 * LocationCapturingScreen. That screen finds the activity through LocalContext and shows its live
 * counts until Stop returns to the form.
 */
package com.dalvitor.pythiangames.activity

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.dalvitor.pythiangames.ui.theme.Orange
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.Locale

/**
 * Acts as its own SensorEventListener, so the sensor manager calls onSensorChanged here and
 * unregisterListener(this) removes every sensor registered for this activity.
 */
class IndoorActivity : ComponentActivity(), SensorEventListener {

    /**
     * Set in onCreate before any lifecycle callback uses it; onPause and onResume rely on that.
     */
    private lateinit var sensorManager: SensorManager
    /**
     * Stays null on devices without a step detector; onResume and onPause then skip the sensor,
     * and steps stays at 0.
     */
    private var stepSensor: Sensor? = null
    private lateinit var locationClient: FusedLocationProviderClient
    /**
     * Replaced on each startLocationUpdates call; onPause removes whichever callback is current.
     */
    private lateinit var locationCallback: LocationCallback
    // What the capture screen shows: steps counted and the speed of the latest fix (m/s)
    val steps = mutableIntStateOf(0)
    val speed = mutableFloatStateOf(0f)
    /**
     * A plain field, not Compose state, so changing it recomposes nothing; it is only read when
     * Stop is clicked, and it stays null until the first fix arrives.
     */
    var lastLocation: Location? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationClient = LocationServices.getFusedLocationProviderClient(this)
            sensorManager = getSystemService(
                SENSOR_SERVICE) as SensorManager
            stepSensor = sensorManager.getDefaultSensor(
                Sensor.TYPE_STEP_DETECTOR)

            if (stepSensor == null) {
                Toast.makeText(this, "Step sensor not available!", Toast.LENGTH_LONG).show()

            }

            // onResume runs right after onCreate and calls startLocationUpdates again; that second
            // call first removes the callback registered here.
            startLocationUpdates()

        setContent {
            EmarathonTheme {
                Scaffold(modifier = Modifier.fillMaxSize(),
                    topBar = {

                        Box(
                            modifier = Modifier.padding(20.dp, 10.dp), contentAlignment = Alignment.TopStart) {
                            // Starts MainActivity without finishing this one, so this activity's
                            // onPause runs and stops the sensor and location updates.
                            TextButton(
                                onClick = { /* Click Home Button */
                                    Intent(this@IndoorActivity, MainActivity::class.java).also { startActivity(it) }
                                  },
                                content = { Text("Home") }
                            )
                        }},
                    content = { padding ->
                        IndoorScreen(Modifier.padding(padding))
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Guarded by stepSensor because nothing was registered when the device has no step
        // detector.
        stepSensor?.let { sensorManager.unregisterListener(this) }
        // Safe from the lateinit error because onCreate has already called startLocationUpdates,
        // which sets the callback.
        locationClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        stepSensor?.also {
            sensorManager.registerListener(
                this,
                it,
                SensorManager.SENSOR_DELAY_NORMAL

            )
        }

        startLocationUpdates()

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A step detector sends one event per detected step, so each event adds exactly one; a
        // null event fails the comparison and is ignored.
        if (event?.sensor?.type == Sensor.TYPE_STEP_DETECTOR) {
             steps.intValue++
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * Requests fixes about every 2 s and accepts them as often as every 1 s, delivered on the main
     * looper so the state writes happen on the UI thread.
     */
    fun startLocationUpdates() {
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY, 2000L
        ).apply {
            setMinUpdateIntervalMillis(1000L)

        }.build()

        // A new callback is built on each call and replaces the field, so the one registered before
        // is removed first: only the callback in the field gets fixes, and onPause removes it.
        if (::locationCallback.isInitialized) locationClient.removeLocationUpdates(locationCallback)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A result can hold several batched fixes, ordered oldest to newest, so after the
                // loop both fields hold the newest one.
                for (location in result.locations) {
                    // Location.speed is 0 when the fix carries no speed.
                    speed.floatValue = location.speed
                    lastLocation = location
                }
            }
        }

        locationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
             mainLooper
        )
    }
}

@Composable
fun IndoorScreen(modifier: Modifier = Modifier) {

    // Remembered above the if, so both values survive while the capture screen is shown and are
    // still there after Stop; they are lost only when IndoorScreen leaves composition.
    var speed = remember { mutableStateOf(1.2f) }
    var distance = remember { mutableStateOf(1.2f) }

    // This is the single switch between the setup form and the capture screen. Setting it true
    // replaces the whole Scaffold with LocationCapturingScreen, and the stop callback sets it
    // back to false.
    var show = remember { mutableStateOf(false) }

    if (show.value) {
        // The step count lives in the activity and keeps rising whichever branch is shown; neither
        // branch resets it.
        LocationCapturingScreen(
            isGod = false,
            onStopClick = { loc ->
                show.value = false
            }
        )
    }else{

        // The inner padding is applied inside the Box, after the background, which is
        // Color.Transparent with alpha set to 0.6, that is black at 60% opacity.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = Color.Transparent
        ) { innerPadding ->

            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.Transparent.copy(0.6f))
                    .padding(innerPadding),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.material.Surface(
                    modifier = Modifier
                        .height(400.dp)
                        .width(300.dp)
                        .background(Color.Transparent),
                    color = Color.Transparent,
                    shape = RoundedCornerShape(12.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(15.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text("Running Speed:", color = customtexthighlightcolor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        // After each drag ends the value is rounded to one decimal place; for
                        // example 3.4615 formats as "3.5" and is stored back as 3.5. Locale.US
                        // keeps the decimal point a dot so toFloat can parse it.
                        Slider(
                            value = speed.value,
                            colors = SliderDefaults.colors(
                                thumbColor = customtexthighlightcolor,
                                activeTrackColor = customtexthighlightcolor,
                                inactiveTrackColor =  customtexthighlightcolor
                            ),
                            onValueChange = { speed.value = it },
                            valueRange = 1f..10f,
                            steps = 90,
                            onValueChangeFinished = {
                                // Round the chosen speed to one decimal place
                                val value = String.format(Locale.US, "%.1f", speed.value)
                                speed.value = value.toFloat()
                            },
                        )

                        Text("Running Distance:", modifier = Modifier.fillMaxWidth(), color = customtexthighlightcolor, fontSize = 16.sp, fontWeight = FontWeight.Bold)

                        // The counter starts at 0 and reports each change, which overwrites
                        // distance; until the first tap, distance keeps its remembered 1.2.
                        CustomCounterTextBox(label = "Distance", amount = 0, modifier = Modifier.padding(16.dp)) {
                            distance.value = it.toFloat()
                        }



                       // Filling what is left of the 400 dp Surface with bottom arrangement pushes
                       // the Start Run button to the bottom of the card.
                       Column(
                           modifier = Modifier.fillMaxSize(),
                           verticalArrangement = Arrangement.Bottom,
                           horizontalAlignment = Alignment.CenterHorizontally
                       ) {
                           // Only flips show; the slider and counter values are not passed to the
                           // capture screen.
                           Button(
                               onClick = {
                                 show.value = true
                               },
                               modifier = Modifier
                                   .fillMaxSize()
                                   .padding(16.dp)
                                   .height(45.dp),
                               colors = ButtonDefaults.buttonColors(
                                   containerColor = customtexthighlightcolor,
                                   contentColor = Color.White,

                                   ),
                               shape = RoundedCornerShape(12.dp),
                               elevation = ButtonDefaults.buttonElevation(defaultElevation = 6.dp)
                           ) {
                               Icon(Icons.Default.AccessTime, "Start")
                               Spacer(modifier = Modifier.width(5.dp))
                               Text(
                                   text = "Start Run",
                                   fontSize = 16.sp,
                                   fontWeight = FontWeight.Bold
                               )
                           }
                       }

                    }


                }
            }

        }
    }






}


/**
 * Shared by the form labels, the slider, the Start Run button and the capture screen's step count.
 */
val customtexthighlightcolor = Orange

/**
 * The run while it is captured: the steps and the speed that IndoorActivity counts; Stop hands on
 * the latest fix.
 */
@Composable
fun LocationCapturingScreen(isGod: Boolean, onStopClick: (Location?) -> Unit) {
    // The safe cast yields null when the composition's context is not this activity, and the texts
    // then fall back to 0.
    val activity = LocalContext.current as? IndoorActivity
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Reading intValue and floatValue during composition subscribes this screen to those
        // states, so each new step or fix recomposes it.
        Text("Steps: ${activity?.steps?.intValue ?: 0}", color = customtexthighlightcolor, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text("Speed: ${activity?.speed?.floatValue ?: 0f} m/s", fontSize = 20.sp)
        Spacer(modifier = Modifier.height(20.dp))
        // Passes lastLocation as it is at click time, which is null if no fix has arrived yet.
        Button(onClick = { onStopClick(activity?.lastLocation) }) { Text("Stop") }
    }
}

/**
 * A whole number the user counts up and down from amount, never below 0.
 */
@Composable
fun CustomCounterTextBox(label: String, amount: Int, modifier: Modifier, onValueChange: (Int) -> Unit) {
    // remember has no key, so amount only seeds the first value; a later amount from the caller is
    // ignored.
    val value = remember { mutableIntStateOf(amount) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Clamped at 0: with the value at 0, a tap computes maxOf(0, -1) = 0, and onValueChange is
        // still called with 0.
        OutlinedButton(onClick = { value.intValue = maxOf(0, value.intValue - 1); onValueChange(value.intValue) }) { Text("-") }
        Text("$label: ${value.intValue}", modifier = Modifier.padding(horizontal = 12.dp))
        // No upper limit; each tap adds one and reports the new value.
        OutlinedButton(onClick = { value.intValue++; onValueChange(value.intValue) }) { Text("+") }
    }
}
