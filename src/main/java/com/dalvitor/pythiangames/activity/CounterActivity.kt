package com.dalvitor.pythiangames.activity

import java.util.Locale
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.service.GpsTrackingService
import com.dalvitor.pythiangames.service.ServiceCallback
import com.dalvitor.pythiangames.utils.isGpsServiceRunning
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.Polyline
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MarkerState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

@AndroidEntryPoint
class CounterActivity : Hilt_CounterActivity(), ServiceCallback {

    private lateinit var svcIntent: Intent
    var gpsService: GpsTrackingService? = null
    private var isBound = false

    @Inject
    lateinit var localDataSource: LocalUserDataSource

    private val viewModel: MainViewModel by viewModels()

    private val isLocationPending = mutableStateOf(true)
    val isSplashVisible = mutableStateOf(true)
    val marathonTitle = mutableStateOf("")
    val marathonTime = mutableStateOf("")
    val marathonEventId = mutableStateOf("")
    val marathonActivityId = mutableStateOf("")
    val marathonDistance = mutableStateOf("")
    val marathonDataSavingTime = mutableStateOf("")
    val marathonBackgroundImage = mutableStateOf("")
    val isActive = mutableStateOf(false)
    val isReady = mutableStateOf(false)
    val isTrackingStarted = mutableStateOf(false)
    val noLocationMessage = mutableStateOf("")

    val elapsedTime = mutableStateOf("00:00")
    val isStopRequested = mutableStateOf(false)
    val isDataReady = mutableStateOf(false)
    val isFinishing = mutableStateOf(false)

    val statusMessage = mutableStateOf("")
    val locationDistance = mutableIntStateOf(0)
    val currentLatLng = mutableStateOf(LatLng(28.6139, 77.2088))
    val isMockLocationDetected = mutableStateOf(false)
    val isTimerRunning = mutableStateOf(false)
    val isTimerStarted = mutableStateOf(false)
    val isLocationEnabled = mutableStateOf(false)
    val isOnboardingDone = mutableStateOf("")
    val isLoadingFinished = mutableStateOf(false)
    val isDemoRun = mutableStateOf(false)

    val routePoints = mutableStateOf<List<LatLng>>(emptyList())

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val binder = service as GpsTrackingService.LocalBinder
            gpsService = binder.getService()
            // Unless the first-launch extra is exactly "yes", the progress indicator stops waiting
            // for a first fix once the service is bound; with "yes" it waits for the
            // "location_acquired" callback instead.
            if (!(isOnboardingDone.value == "yes")) {
                isLocationPending.value = false
            }

            isBound = true
            // Register before reading the state below so that later updates from the service reach
            // this activity.
            gpsService?.callback = this@CounterActivity
            // Take over the state of a tracking session that is already running
            isTimerStarted.value = gpsService?.isTimerRunning?.value == true
            // Adopt the service's values over the intent extras so that reopening this screen
            // during a running session shows that session, not the extras it was launched with.
            marathonTitle.value = gpsService!!.title.value
            marathonTime.value = gpsService!!.targetTime.intValue.toString()
            isDemoRun.value = gpsService!!.demoRun.value
            marathonDistance.value = gpsService!!.targetDistance.intValue.toString()
            marathonBackgroundImage.value = gpsService!!.backgroundImage.value.toString()
            locationDistance.intValue = gpsService!!.distanceMeters.intValue.toString().toInt()
            statusMessage.value = gpsService!!.startTimeText.value
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            isBound = false
            gpsService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Activity Start Data
        marathonTitle.value = intent.getStringExtra("marathonTitle").toString()
        marathonTime.value = intent.getStringExtra("marathonTime").toString()
        marathonEventId.value = intent.getStringExtra("marathonEventID").toString()
        marathonDataSavingTime.value = intent.getStringExtra("marathonDataSavingTime").toString()
        marathonActivityId.value = intent.getStringExtra("marathonActivityID").toString()
        marathonDistance.value = intent.getStringExtra("marathonDistance").toString()
        isOnboardingDone.value = intent.getStringExtra("marathonFirstLaunch").toString()
        marathonBackgroundImage.value = intent.getStringExtra("marathonBackgroundImage").toString()
        // toBoolean() on a null or non-"true" value gives false, so a missing extra means a normal
        // run.
        isDemoRun.value = intent.getStringExtra("demoRun").toBoolean()


        // The service receives every value as a String, including the demo flag ("true" or
        // "false").
        svcIntent = Intent(this, GpsTrackingService::class.java).apply {
            putExtra("mTitle", marathonTitle.value)
            putExtra("mTime", marathonTime.value)
            putExtra("mDistance", marathonDistance.value)
            putExtra("mEventID", marathonEventId.value)
            putExtra("mActivityID", marathonActivityId.value)
            putExtra("mBackgroundImage", marathonBackgroundImage.value)
            putExtra("mDataSavingTime", marathonDataSavingTime.value)
            putExtra("mDemoRun", isDemoRun.value.toString())
        }

        // Start service if not already running
        if (!isGpsServiceRunning(this)) {
            startForegroundService(svcIntent)
        }

        setContent {
            // Only the first composition uses this position. Before any fix, that is the default
            // value of currentLatLng.
            // A plain remember: maps-compose's rememberCameraPositionState inlines a
            // rememberSaveable call that the served Compose runtime lacks.
            val cameraPositionState = remember {
                CameraPositionState(CameraPosition.fromLatLngZoom(currentLatLng.value, 15f))
            }
            // Runs once per composition. The stored message takes precedence, and the built-in
            // text is used only when nothing is loaded or the field is null.
            LaunchedEffect(Unit) {
                checkLocationEnabled()
                noLocationMessage.value =
                    localDataSource.load()?.noLocationMessage
                        ?: "Location is required to track your progress, please enable it to continue"
            }
            // Keep the camera on the latest known position
            LaunchedEffect(currentLatLng.value) {
                cameraPositionState.animate(
                    CameraUpdateFactory.newLatLng(currentLatLng.value),
                    1000
                )
            }
            MaterialTheme {
                // The indicator stays up for at least 3000 ms, even if a fix arrives sooner.
                LaunchedEffect(Unit) {
                    delay(3000)
                    isSplashVisible.value = false
                }
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                    ) {
                        Text(
                            text = marathonTitle.value,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                        if (!isLocationEnabled.value) {
                            Text(
                                text = noLocationMessage.value,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center
                            )
                        }
                        Text(
                            text = elapsedTime.value,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(shape = RoundedCornerShape(12.dp), color = Color.White)
                                .padding(vertical = 12.dp, horizontal = 5.dp)
                        ) {
                            // Map with the route and the current position
                            GoogleMap(
                                modifier = Modifier.fillMaxSize()
                                    .height(250.dp)
                                    .padding(5.dp),
                                cameraPositionState = cameraPositionState,

                                uiSettings = MapUiSettings(
                                    scrollGesturesEnabled = true,
                                    zoomGesturesEnabled = true
                                ),
                            ) {
                                // A polyline is drawn only when at least one point has been
                                // loaded.
                                routePoints.value.let { points-> if(points.isNotEmpty()){Polyline(points = points)}   }

                                Marker(
                                    state = remember { MarkerState() }.apply { position = currentLatLng.value },
                                    title = marathonTitle.value,
                                    snippet = marathonTitle.value
                                )
                            }

                            if (isTimerStarted.value) {
                                // Tracking indicator at the top of the map
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(Color.White.copy(alpha = 0.8f))
                                        .padding(vertical = 5.dp)
                                        .align(Alignment.TopStart)
                                        .zIndex(2f)
                                ) {
                                    Text(
                                        text = "Live Tracking Active",
                                        modifier = Modifier.fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                    )
                                }

                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 5.dp)
                                        .wrapContentHeight()
                                        .align(Alignment.BottomStart)
                                        .padding(horizontal = 2.dp, vertical = 2.dp)
                                        .fillMaxWidth()
                                        .padding(vertical = 1.dp, horizontal = 0.dp)
                                        .zIndex(1f)
                                ) { // Slider at the bottom
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 0.dp, bottom = 15.dp)
                                            .align(Alignment.CenterHorizontally)
                                            .zIndex(1f)
                                    ) {
                                        SlideToConfirm(
                                            text = "Slide to stop tracking",
                                            confirmedText = "Stopping",
                                            modifier = Modifier,
                                            onSlideCompleted = {
                                                stopTracking(true)
                                            }
                                        )
                                    }
                                }
                            } else {
                                // Slider at the bottom
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.BottomCenter)
                                        .padding(top = 5.dp)
                                        .background(
                                            shape = RoundedCornerShape(12.dp),
                                            color = Color.Transparent.copy(alpha = 0.8f)
                                        )
                                        .padding(vertical = 8.dp, horizontal = 2.dp)
                                        .zIndex(1f)
                                ) {
                                    SlideToConfirm(
                                        text = "Slide to confirm",
                                        confirmedText = "",
                                        modifier = Modifier,
                                        arrowDrawable = R.drawable.forward,
                                        textColor = Color.Red,
                                        onSlideCompleted = {
                                            if (isLocationEnabled.value || isOnboardingDone.value == "yes") {
                                                if (isMockLocationDetected.value) {
                                                    Toast.makeText(
                                                        applicationContext,
                                                        "Mock location detected . Cannot start tracking",
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                } else if(isDemoRun.value) {
                                                    Toast.makeText(
                                                        applicationContext,
                                                        "This event is a demo only . Cannot start tracking",
                                                        Toast.LENGTH_LONG
                                                    ).show()
                                                }
                                                else {
                                                    // Start the GPS Tracking Service
                                                    gpsService?.startCountdownTimer()
                                                    // Set here without waiting for "timer_started", so
                                                    // the stop slider shows at once. If gpsService is
                                                    // still null, the flag is set anyway.
                                                    isTimerStarted.value = true
                                                }
                                            } else {
                                                Toast.makeText(
                                                    applicationContext,
                                                    noLocationMessage.value,
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            }
                                        }
                                    )
                                }
                            }

                        }
                    }
                    // The indicator covers the screen until the splash delay has passed and
                    // location is no longer pending.
                    if (isSplashVisible.value || getLocationPending()) {
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once tracking has started, the service keeps running and its progress is kept after this
        // screen is destroyed. Only an unstarted session is torn down and its progress deleted.
        if (!isTimerStarted.value) {
            if (isBound) {
                // Cleared before unbinding so the service makes no further callbacks into a
                // destroyed activity.
                gpsService?.callback = null
                unbindService(serviceConnection)
                isBound = false
                stopService(svcIntent)
                //clear the progress here since the timer is not started
                viewModel.deleteProgress(marathonEventId.value.toIntOrNull() ?: 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checked on every resume because the user may have switched location on or off in
        // settings while away.
        checkLocationEnabled()
    }

    /**
     * Paired with unbinding in onStop: the activity holds a binding only while visible, and each
     * onStart rebinds and reloads the service state.
     */
    override fun onStart() {
        super.onStart()
        bindService(svcIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
        }
    }

    private fun checkLocationEnabled() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Either provider counts as enabled, so network-only location still allows a start.
        isLocationEnabled.value =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    }

    /**
     * Event names and their message payloads come from the service as strings. Names that are not
     * listed are ignored.
     */
    override fun onError(error: String, message: String?) {
        when (error) {
            "location_acquired" -> {
                isLocationPending.value = false
            }
            "location_received" -> {
                // The message must be a whole number of meters. Null means 0, and any other
                // non-numeric text throws NumberFormatException.
                locationDistance.intValue = message?.toInt() ?: 0
            }
            "timer_complete" -> {
                // stopTracking unbinds and calls finish(), so it is posted to the UI thread. false
                // keeps the stored progress when the target time runs out.
                runOnUiThread {
                    isStopRequested.value = true
                    stopTracking(false)
                }
            }
            "timer_stopped" -> {
                runOnUiThread {
                    // A stop reported by the service counts as completed, so stored progress is
                    // deleted.
                    stopTracking(completed = true)
                }
            }
            "timer_tick" -> {
                runOnUiThread {
                    // A null tick falls back to "00:00", so the display never goes blank.
                    elapsedTime.value = message ?: "00:00"
                }
            }
            "location_isMock" -> {
                // Only a message of "true" (case-insensitive) marks the location as mock. Null or
                // any other value clears the flag.
                isMockLocationDetected.value = message.toBoolean()
            }
            "timer_started" -> {
                isTimerStarted.value = true
            }

            "service_destroyed" -> {
                if (error.equals("service_destroyed")) {
                }
            }

        }
    }

    override fun onLocationUpdated(location: Location) {
        currentLatLng.value = LatLng(location.latitude, location.longitude)
    }

    override fun onItemsLoaded(paths: List<LatLng>?) {
        // A null list leaves the current route as it is, while an empty list clears it.
        paths?.let {
            routePoints.value = it
        }
    }

    /**
     * completed = true deletes stored progress for this event; false keeps it. The screen always
     * finishes, even when it was not bound.
     */
    fun stopTracking(completed: Boolean) {
        if (isBound) {
            // Detach before unbinding and stopping, so no callback arrives while the activity is
            // finishing.
            gpsService?.callback = null
            unbindService(serviceConnection)
            isBound = false
            stopService(svcIntent)
        }
        // Here the event id must parse as an Int, or toInt() throws.
        if (completed) {
            //Remove the records here
            viewModel.deleteProgress(marathonEventId.value.toIntOrNull() ?: 0)
        }
        finish()
    }

    fun getLocationPending(): Boolean {
        return isLocationPending.value
    }
}

/**
 * Metres as text: "850 m" below a kilometre, else kilometres with two decimals, "1.25 km".
 */
fun formatDistance(meters: Int): String =
    if (meters < 1000) "$meters m" else String.format(Locale.US, "%.2f km", meters / 1000.0)
