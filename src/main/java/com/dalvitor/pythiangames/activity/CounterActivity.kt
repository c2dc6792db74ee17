/*
 * Runs the screen for one timed run. It reads the run's settings from its launch intent, passes
 * them on to GpsTrackingService, and starts that service in the foreground unless one is already
 * running. It binds to the service between onStart and onStop. While bound it registers itself as
 * the service's callback, copies the service's current session state when the connection opens,
 * and turns each event, location and route update into Compose state held in its fields.
 * stopTracking ends a run: it unbinds, stops the service, deletes stored progress for a completed
 * run, then finishes. The composables and formatDistance at the end render the distance against
 * its target.
 */
package com.dalvitor.pythiangames.activity

import java.util.Locale
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.service.GpsTrackingService
import com.dalvitor.pythiangames.service.ServiceCallback
import com.dalvitor.pythiangames.utils.LocationUtils
import com.dalvitor.pythiangames.utils.isGpsServiceRunning
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Implements ServiceCallback so the bound service can push events into this screen; most state is
 * public mutableStateOf and the activity itself is handed to helpers such as CounterUpdater and
 * ContextNavigationAction.
 */
@AndroidEntryPoint
class CounterActivity : Hilt_CounterActivity(), ServiceCallback {

    /**
     * Built in onCreate, so it is set before onStart binds with it; onDestroy and stopTracking
     * reuse it to stop the same service.
     */
    private lateinit var svcIntent: Intent
    @JvmField
    var gpsService: GpsTrackingService? = null
    /**
     * Becomes true only once the connection is established, not when bindService is called; every
     * unbind path checks and resets it, since unbinding a connection that is not bound throws
     * IllegalArgumentException.
     */
    private var isBound = false
    val isServiceBound: Boolean get() = isBound

    @Inject
    lateinit var localDataSource: LocalUserDataSource

    private val viewModel: MainViewModel by viewModels()

    /**
     * Starts true and is cleared by a "location_acquired" event, or on connect when the run is not
     * a first launch; read through getLocationPending.
     */
    private val isLocationPending = mutableStateOf(true)
    val isSplashVisible = mutableStateOf(true)
    val marathonTitle = mutableStateOf("")
    val marathonTime = mutableStateOf("")
    val marathonEventId = mutableStateOf("")
    val marathonActivityId = mutableStateOf("")
    val marathonDistance = mutableStateOf("")
    val marathonDataSavingTime = mutableStateOf("")
    val marathonBackgroundImage = mutableStateOf("")
    val isLowBatteryDialogVisible = mutableStateOf(false)
    val isLowBatteryBannerVisible = mutableStateOf(false)
    val isTrackingStarted = mutableStateOf(false)
    val noLocationMessage = mutableStateOf("")

    val elapsedTime = mutableStateOf("00:00")
    val isStopRequested = mutableStateOf(false)
    val isDataReady = mutableStateOf(false)
    @JvmField
    val isFinishing = mutableStateOf(false)

    @JvmField
    val statusMessage = mutableStateOf("")
    val locationDistance = mutableIntStateOf(0)
    /**
     * Holds fixed starting coordinates until the first onLocationUpdated replaces them.
     */
    val currentLatLng = mutableStateOf(LatLng(28.6139, 77.2088))
    val isMockLocationDetected = mutableStateOf(false)
    @JvmField
    val isTimerRunning = mutableStateOf(false)
    @JvmField
    val isTimerStarted = mutableStateOf(false)
    val isLocationEnabled = mutableStateOf(false)
    /**
     * Kept as text and compared with "yes"; a missing extra arrives as "null" and so counts as not
     * a first launch.
     */
    val isFirstLaunch = mutableStateOf("")
    val isLoadingFinished = mutableStateOf(false)
    @JvmField
    val isDemoRun = mutableStateOf(false)
    @JvmField
    val isTrackingActive = mutableStateOf(false)
    @JvmField
    val isTrackingPaused = mutableStateOf(false)

    val routePoints = mutableStateOf<List<LatLng>>(emptyList())

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // Expects the service's own LocalBinder, which gives direct access to the service
            // object in this process.
            val binder = service as GpsTrackingService.LocalBinder
            gpsService = binder.getService()
            // On a first launch the pending flag stays set until the service reports
            // "location_acquired".
            if (isFirstLaunch.value != "yes") {
                isLocationPending.value = false
            }

            isBound = true
            // From here on the service delivers onEvent, onLocationUpdated and onRouteUpdated to
            // this activity.
            gpsService?.callback = this@CounterActivity
            // Take over the state of a tracking session that is already running
            isTimerStarted.value = gpsService?.isTimerRunning?.value == true
            // These values overwrite those read from the intent in onCreate, so a screen reopened
            // during a running session shows the service's title, targets and distance; targetTime
            // and targetDistance become their integer text, e.g. 5000 becomes "5000".
            marathonTitle.value = gpsService!!.title.value
            marathonTime.value = gpsService!!.targetTime.intValue.toString()
            isDemoRun.value = gpsService!!.demoRun.value
            marathonDistance.value = gpsService!!.targetDistance.intValue.toString()
            marathonBackgroundImage.value = gpsService!!.backgroundImage.value
            locationDistance.intValue = gpsService!!.distanceMeters.intValue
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
        isFirstLaunch.value = intent.getStringExtra("marathonFirstLaunch").toString()
        marathonBackgroundImage.value = intent.getStringExtra("marathonBackgroundImage").toString()
        // toBoolean is true only for "true" in any letter case, so a missing or other value gives
        // false.
        isDemoRun.value = intent.getStringExtra("demoRun").toBoolean()


        // The service reads the same values under m-prefixed keys; the demo flag travels as the
        // text "true" or "false".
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

        setContent { CounterActivityOnCreateContent(this).invoke() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once tracking has started, the service keeps running and its progress is kept after this
        // screen is destroyed. Only an unstarted session is torn down and its progress deleted,
        // whether or not onStop has already unbound; a configuration change keeps it for the new
        // screen.
        if (!isTimerStarted.value && !isChangingConfigurations) {
            // The callback is cleared before unbinding so the service being stopped no longer
            // calls into this destroyed screen.
            if (isBound) {
                gpsService?.callback = null
                unbindService(serviceConnection)
                isBound = false
            }
            stopService(svcIntent)
            //clear the progress here since the timer is not started
            viewModel.deleteProgress(marathonEventId.value.toIntOrNull() ?: 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every return to the foreground, so a change made in the system settings
        // while away shows up.
        checkLocationEnabled()
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE creates the service if it is not running; isBound only becomes true
        // later, in onServiceConnected.
        bindService(svcIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        if (isBound) {
            // The service stops calling back into this screen until onStart binds it again, unless
            // another screen has taken its callback since.
            if (gpsService?.callback === this) gpsService?.callback = null
            unbindService(serviceConnection)
            isBound = false
        }
    }

    fun checkLocationEnabled() {
        isLocationEnabled.value = LocationUtils.isLocationEnabled(this)
    }

    /**
     * Events are told apart by their type string, and unknown types are ignored. Only
     * timer_complete, timer_stopped and timer_tick are moved onto the UI thread; the other events
     * write state on the calling thread.
     */
    override fun onEvent(type: String, message: String?) {
        when (type) {
            "location_acquired" -> {
                isLocationPending.value = false
            }
            "location_received" -> {
                // The message carries whole metres as text, e.g. "1250" sets 1250; a null message
                // gives 0.
                locationDistance.intValue = message?.toInt() ?: 0
            }
            "timer_complete" -> {
                // The distance dialog comes up on the UI thread and the stored progress is kept; the
                // service stops itself, and the dialog's Close leaves for the menu.
                runOnUiThread(CounterUpdater(this, message, 1))
            }
            "timer_stopped" -> {
                runOnUiThread {
                    // The service has reported that the timer stopped, so the run ends as
                    // completed: unbind, stop the service, delete its progress, finish.
                    stopTracking(completed = true)
                }
            }
            "timer_tick" -> {
                runOnUiThread {
                    elapsedTime.value = message ?: "00:00"
                }
            }
            "location_isMock" -> {
                // Only the text "true" in any letter case sets the flag; a null message clears it.
                isMockLocationDetected.value = message.toBoolean()
            }
            "timer_started" -> {
                // Once set, onDestroy no longer stops the service or deletes progress.
                isTimerStarted.value = true
            }

            "service_destroyed" -> {
            }

        }
    }

    override fun onLocationUpdated(location: Location) {
        currentLatLng.value = LatLng(location.latitude, location.longitude)
    }

    override fun onRouteUpdated(route: List<LatLng>?) {
        // A null route is ignored and the last points stay shown.
        route?.let {
            routePoints.value = it
        }
    }

    /**
     * The service is stopped here only while bound; the screen finishes either way. The progress
     * to delete is keyed by the event id, and an id that is not numeric falls back to 0.
     */
    fun stopTracking(completed: Boolean) {
        if (isBound) {
            gpsService?.callback = null
            unbindService(serviceConnection)
            isBound = false
            stopService(svcIntent)
        }
        if (completed) {
            //Remove the records here
            viewModel.deleteProgress(marathonEventId.value.toIntOrNull() ?: 0)
        }
        finish()
    }

    fun getLocationPending(): Boolean {
        return isLocationPending.value
    }

    /**
     * Runs once no location is pending: the splash stays up for 3000 ms more, then gives way to the
     * map.
     */
    suspend fun init() {
        delay(3000)
        isSplashVisible.value = false
    }

    /** Leaves for the main screen; a started run goes on in the service. */
    fun navigateToMenuActivity() {
        // Nothing is unbound or stopped here; onStop unbinds as the screen goes away, and
        // onDestroy stops the service only if the timer never started.
        ContextNavigationAction(this, 0).invoke()
        finish()
    }

    /** The exit dialog's confirmation: the run ends and its progress is deleted. */
    fun updateRunStatus() = stopTracking(true)

    /** The exit dialog dismissed: the run goes on. */
    fun stopCounterActivity() {
        // Only the flag changes; binding and tracking are left as they are.
        isFinishing.value = false
    }
}

/**
 * Top-level wrapper so code outside the class can read the pending flag through a function that
 * takes the activity.
 */
fun getLocationPending(activity: CounterActivity) = activity.getLocationPending()

/**
 * The distance covered against the target, as text and as a bar.
 */
@Composable
fun DistanceCard(distance: Int, expectedDistance: Int, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // For example, distance 850 with target 5000 reads "850 m / 5.00 km".
            Text("${formatDistance(distance)} / ${formatDistance(expectedDistance)}", fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // The fraction is distance over target, e.g. 2500 of 5000 gives 0.5. A zero or
            // negative target gives 0 instead of dividing by zero. A distance past the target
            // gives a value above 1, which is passed on unchanged.
            LinearProgressIndicator(
                progress = { if (expectedDistance > 0) distance / expectedDistance.toFloat() else 0f },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
            )
        }
    }
}

/**
 * A title over its value.
 */
@Composable
fun InfoCard(title: String, value: String, fontSize: TextUnit, fontWeight: FontWeight, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            Text(title)
            // Only the value takes the caller's size and weight; the title keeps the default text
            // style.
            Text(value, fontSize = fontSize, fontWeight = fontWeight)
        }
    }
}

/**
 * Metres as text: "850 m" below a kilometre, else kilometres with two decimals, "1.25 km".
 */
fun formatDistance(meters: Int): String =
    if (meters < 1000) "$meters m" else String.format(Locale.US, "%.2f km", meters / 1000.0)
