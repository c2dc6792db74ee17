/*
 * Tracks a timed run as a foreground service: it counts steps from the step detector, takes fused
 * GPS fixes, and adds up haversine distances between accepted fixes while a countdown runs.
 * onStartCommand sets up the sensor, location updates and the ongoing notification once, then
 * reads the run's targets from the intent extras on every call. A bound client reads state through
 * the getters and gets events through callback, and it must call startCountdownTimer to begin
 * counting. The run ends when the target distance is reached or the time runs out. Either way,
 * stored progress is pushed, a completion notice is shown, and stopTracking and stopSelf follow.
 */
package com.dalvitor.pythiangames.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Binder
import com.dalvitor.pythiangames.data.sync.SyncWorker
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import android.os.Build
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import android.widget.Toast

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat

import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.activity.CounterActivity
import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.imterfaces.MarathonRepository
import com.dalvitor.pythiangames.data.modal.MarathonProgress
import com.dalvitor.pythiangames.data.modal.PushProgressRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class GpsTrackingService : Hilt_GpsTrackingService(), SensorEventListener {

    companion object {
        const val EMPTY_INT = 0

    }


    @Inject
    lateinit var repository: MarathonRepository
    private val binder = LocalBinder()
    /**
     * One scope holds the countdown and the final pushes; stopTracking cancels its Job, which ends
     * both.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var locationCallback: LocationCallback? = null
    /**
     * Guards the one-time setup in onStartCommand, so later start commands only refresh the
     * targets.
     */
    private var isStarted = false

    private val _activityName = mutableStateOf("")

    private val _currentDistanceMeters = mutableIntStateOf(0)
    /**
     * Holds the fractional total; startCountdownTimer resets it to zero together with the
     * published whole-meter count.
     */
    private var exactDistanceMeters = 0.0
    private val _progressPercent = mutableFloatStateOf(0f)
    private val _isTimerRunning = mutableStateOf(false)

    private val _targetDistance = mutableIntStateOf(0)
    private val _targetTime = mutableIntStateOf(0)

    private val _timeRemaining = mutableStateOf("")
    private var _countDownTimer: Job? = null

    private val _eventId = mutableIntStateOf(0)

    /**
     * Used both as the location request interval and as the warm-up wait before a fix may become
     * the start point. It is read once at setup, so later changes do not alter the request.
     */
    private val _locationIntervalMs = mutableLongStateOf(3000L)

    private val _activityId = mutableIntStateOf(0)
    /**
     * Set only when a non-demo timer start queues its start record; distance rows are saved only
     * while it is true.
     */
    private val _locationSaved = mutableStateOf(false)

    @Inject
    lateinit var localDataSource: LocalUserDataSource


    private val _backgroundImage =mutableStateOf("")
    private val _startTimeText =mutableStateOf("")
    private val _isDemoRun = mutableStateOf(false)

    /**
     * Points are prepended, so the list runs newest first; it starts empty and grows only while
     * the timer runs.
     */
    private val _routePoints =mutableStateOf<List<LatLng>?>(emptyList())

    private val _speed = mutableFloatStateOf(0f)
    private val _accuracy = mutableFloatStateOf(0f)

    /**
     * Taken when the instance is built; the warm-up check measures from here.
     */
    private val _serviceStartTime = System.currentTimeMillis()

    // position tracking
    private var _startLocation: Location? = null

    // step tracking
    private val stepCount = mutableFloatStateOf(0f)
    private lateinit var sensorManager: SensorManager
    private var stepSensor: Sensor? = null
    /**
     * Step count at the last counted segment; a segment is added only if steps rose since then.
     */
    private val lastStepCount = mutableFloatStateOf(0f)

    // callback
    var callback: ServiceCallback? = null

    /**
     * Target time in seconds times 1000; at zero, startCountdownTimer returns before starting any
     * timer.
     */
    var durationMillis: Long = 0L

    /**
     * Hands the bound client the service object itself, so binding only works from the same
     * process.
     */
    inner class LocalBinder : Binder() {
        fun getService(): GpsTrackingService = this@GpsTrackingService
    }

    // What a bound activity reads of the run
    val title: State<String> get() = _activityName
    val targetTime: IntState get() = _targetTime
    val demoRun: State<Boolean> get() = _isDemoRun
    val targetDistance: IntState get() = _targetDistance
    val backgroundImage: State<String> get() = _backgroundImage
    val distanceMeters: IntState get() = _currentDistanceMeters
    @JvmField val startTimeText: State<String> = _startTimeText
    val isTimerRunning: State<Boolean> get() = _isTimerRunning

    // --------------------------------------------------------------------------------------------
    //  INITIALIZATION
    // --------------------------------------------------------------------------------------------
    override fun onBind(intent: Intent?) = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {


        // A missing extra gives event id 0, but text that is not a number throws here, unlike the
        // toIntOrNull reads below.
        val eventIdText = intent?.getStringExtra("mEventID")
        val eventId: Int? = eventIdText?.toInt()

        if (!isStarted) {
            isStarted = true

            // Step detector sensor
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // This sensor sends one event per detected step.
            stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)


            // Tracking goes on without the sensor, but stepCount then never rises, so no distance
            // is ever added.
            if (stepSensor == null) {
                Toast.makeText(this, "Step sensor not available!", Toast.LENGTH_LONG).show()
            }

            stepSensor?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME)
            }



            // Location
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)


            // High-accuracy fixes every 3000 ms by default.
            val locationRequest =
                LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, _locationIntervalMs.longValue).build()
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    // Only the first fix of a delivered batch is used.
                    val loc = result.locations[0]
                    var distanceChanged = false

                    callback?.onLocationUpdated(loc)
                    if (_isTimerRunning.value)
                    {
                        _routePoints.value = _routePoints.value?.let { listOf(LatLng(loc.latitude, loc.longitude)) + it }
                        callback?.onRouteUpdated(_routePoints.value)
                    }

                    _speed.floatValue = loc.speed
                    _accuracy.floatValue = loc.accuracy

                   // Fixes inside the first interval after construction are not taken as the start
                   // point. With 3000 ms, a fix at 1 s is skipped and one at 3 s becomes the
                   // start.
                   if (System.currentTimeMillis() - _serviceStartTime >= _locationIntervalMs.longValue) {
                        if (_startLocation == null) {
                            _startLocation = loc
                            callback?.onEvent("location_acquired","true")


                            Log.d("MarathonService", "Location acquired")
                        }
                    }


                    // isMock exists from API 31; older versions use the deprecated flag.
                    val isMock = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        loc.isMock
                    } else {
                        @Suppress("DEPRECATION")
                        loc.isFromMockProvider
                    }

                    callback?.onEvent("location_isMock",isMock.toString())

                    Log.d("MarathonService", "Mock Location: $isMock")


                    // Accuracy within 30 m and moving
                    if (_startLocation != null && _speed.floatValue > 0.5 && loc.accuracy <= 30 && !isMock) {
                        // Distance is added only when steps were detected since the last segment
                        // and the countdown is running.
                        if (stepCount.floatValue > lastStepCount.floatValue && _isTimerRunning.value) {


                            val startLat = _startLocation!!.latitude
                            val startLng = _startLocation!!.longitude
                            val endLat = loc.latitude
                            val endLng = loc.longitude

                            // Convert degrees to radians
                            val dLat = Math.toRadians(endLat - startLat)
                            val dLng = Math.toRadians(endLng - startLng)
                            val startLatRad = Math.toRadians(startLat)
                            val endLatRad = Math.toRadians(endLat)

                            // Haversine: a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlng/2), and
                            // c is the central angle. A pure 0.001° latitude step gives c ≈
                            // 1.745e-5 rad, about 111 m at 6371 km.
                            val a =
                                sin(dLat / 2).pow(2.0) + sin(dLng / 2).pow(2.0) * (cos(startLatRad) * cos(
                                    endLatRad
                                ))
                            val c = 2 * atan2(sqrt(a), sqrt(1 - a))

                            // The exact sum is kept apart and the whole meters are counted from
                            // it, so the parts of a meter of each segment carry over to the next.
                            exactDistanceMeters += 6371000 * c // Earth radius in meters
                            // Example: with 10 m published and the exact sum now 12.7, delta is 2,
                            // so 12 m is published and 0.7 is kept for the next segment.
                            val deltaDistance = exactDistanceMeters.toInt() - _currentDistanceMeters.intValue

                            // The flag means at least one whole meter was added.
                            if (deltaDistance != 0)
                            {
                                distanceChanged = true
                            }

                            _currentDistanceMeters.intValue += deltaDistance



                            // Always sent callback after distance updated
                            callback?.onEvent("location_received",_currentDistanceMeters.intValue.toString())

                            Log.d("MarathonService", "Distance: ${_currentDistanceMeters.intValue}")

                            val progress = _currentDistanceMeters.intValue
                            // The fraction is clamped to 0..1, for example 1250 m of a 5000 m
                            // target gives 0.25; without a positive target no percent is sent.
                            if (_targetDistance.intValue > 0) {
                                _progressPercent.floatValue = (progress.toFloat() / _targetDistance.intValue).coerceIn(0f, 1f)

                                callback?.onEvent("percent_changed",_progressPercent.floatValue.toString())
                                Log.d("MarathonService", "Distance percent: ${_progressPercent.floatValue}")
                            }

                            val progressObj = MarathonProgress(
                                eventid = _eventId.intValue,
                                activityid = _activityId.intValue,
                                latitude = loc.latitude,
                                longitude = loc.longitude,
                                timestamp = System.currentTimeMillis(),
                                distance = _currentDistanceMeters.intValue,
                                speed = _speed.floatValue
                            )

                            // Rows are saved only outside demo runs, after the start record was
                            // queued, and when at least one whole meter was added. Each save runs
                            // in its own new scope, so cancelling the service scope does not
                            // cancel it.
                            if (!_isDemoRun.value ) {
                                if (_isTimerRunning.value && distanceChanged && _locationSaved.value) {
                                    CoroutineScope(Dispatchers.IO).launch {
                                        repository.saveProgress(progressObj)
                                    }
                                }
                            }
                            // With a target of 0, the first counted segment already meets this
                            // test and ends the run.
                            if (_currentDistanceMeters.intValue >= _targetDistance.intValue ) {
                                _timeRemaining.value = "00:00"
                                callback?.onEvent("timer_complete","inTimeComplete")
                                Log.d("MarathonService", "Timer completed")

                                showCompleteNotification()

                                // Push saved progress to server
                                scope.launch {
                                    try {
                                        withContext(Dispatchers.IO) {
                                            pushProgress()
                                            delay(1500) // Wait for 1.5 seconds before stopping
                                        }
                                    } catch (e: Exception) {
                                        Log.e("MarathonService", "Push progress failed before stop: ${e.message}")
                                    } finally {
                                        // Stop the service after completion and push 1.5 seconds delay
                                        stopTracking()
                                        stopSelf()
                                    }
                                }
                            }
                            // Resets the step baseline, so the next segment again needs new steps.
                            lastStepCount.floatValue = stepCount.floatValue
                        }
                        // Any filtered fix moves the start point, so movement between fixes
                        // without steps is never counted later.
                        _startLocation = loc
                    }

                }
            }
            // Callbacks arrive on the main looper, so the state writes above happen on the main
            // thread.
            fusedLocationClient.requestLocationUpdates(
                locationRequest, locationCallback!!, Looper.getMainLooper()
            )

            // All three notifications share this low-importance channel; creating it again with
            // the same id changes nothing.
            val channel =
                NotificationChannel("gps_tracking", "GPS Tracking", NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)

            val notification = NotificationCompat.Builder(this, "gps_tracking")
                .setContentTitle("Marathon Tracker")
                .setContentText("Accessing location...")
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setOngoing(true)
                .build()

            // Notification id 1 is shared with the timer notification, so each one replaces the
            // last; the completion notice has its own id.
            startForeground(1, notification)
        }

        // ⬇ make sure all intent extras are safely extracted
        _targetDistance.intValue = intent?.getStringExtra("mDistance")?.toIntOrNull() ?: 0
        // These reads repeat on every start command, so a second command can change the targets
        // mid-run.
        _targetTime.intValue = intent?.getStringExtra("mTime")?.toIntOrNull() ?: 0
        _activityName.value = intent?.getStringExtra("mTitle").toString()
        _backgroundImage.value = intent?.getStringExtra("mBackgroundImage").toString()
        _activityId.intValue = intent?.getStringExtra("mActivityID")?.toInt() ?: 0


        _eventId.intValue = eventId ?: 0

        // Example: mTime "1800" gives 1,800,000 ms, a 30-minute countdown.
        durationMillis = _targetTime.intValue * 1000L

        // Null or any text other than "true" in any letter case gives false.
        _isDemoRun.value = intent?.getStringExtra("mDemoRun").toBoolean()

        callback?.onEvent("service_started","true")
        Log.d("MarathonService","Service started or updated")

        // After the system kills the service it restarts it with a null intent, so the targets
        // read as 0 and the demo flag as false.
        return START_STICKY
    }

    // --------------------------------------------------------------------------------------------
    //  TIMER
    // --------------------------------------------------------------------------------------------
    fun startCountdownTimer() {

        // Clear previous saved locations from DB before starting
        val clear = scope.launch {
            // The clear is launched before the zero-duration check, so stored rows for the event
            // are cleared even when no timer starts.
            repository.clearProgress(_eventId.intValue)
        }

        if (durationMillis==0L) return

        _currentDistanceMeters.intValue = 0
        exactDistanceMeters = 0.0

        // Steps taken before the start do not count toward the first segment.
        lastStepCount.floatValue = stepCount.floatValue // Store the current step count
        callback?.onEvent("timer_started","true")
        Log.d("MarathonService","Timer started")

        // Uses the last accepted fix, or 0.0, 0.0 when no start point exists yet.
        val saveStart = MarathonProgress (
            eventid = _eventId.intValue,
            activityid = _activityId.intValue,
            distance = 0,
            latitude = _startLocation?.latitude ?: 0.0,
            longitude = _startLocation?.longitude ?: 0.0,
            timestamp = System.currentTimeMillis(),
            speed = _speed.floatValue
        )

        // The flag is set at once, before the queued save has run.
        if (!_isDemoRun.value){
        CoroutineScope(Dispatchers.IO).launch {
            clear.join() // the clear goes first, so it can't delete the start record
            repository.saveProgress(saveStart)
        }
            _locationSaved.value = true
        }


        _startTimeText.value = SimpleDateFormat(
            "hh:mm a",
            Locale.getDefault()
        ).format(Date(System.currentTimeMillis()))

        _isTimerRunning.value = true
        // The end time is fixed once, and remaining time comes from the clock on each tick, so
        // slow ticks do not stretch the run.
        val endTime = System.currentTimeMillis() + durationMillis
        _countDownTimer = scope.launch {
            while (isActive) {
                val remaining = endTime - System.currentTimeMillis()
                // On expiry the push is awaited and its failures are logged. The break then leads
                // to the completion block, which runs only if the scope was not cancelled
                // meanwhile.
                if (remaining <= 0) {
                    try {

                        pushProgress()

                        Log.d("MarathonService", "Progress pushed successfully on timer complete.")
                    } catch (e: Exception) {
                        Log.e("MarathonService", "Push progress failed on timer complete: ${e.message}")
                    }
                    delay(1500) // Wait for 1.5 seconds before stopping
                    break
                }

                // Example: 3,725,000 ms left gives hours 1, minutes 2 and seconds 5, shown as
                // "1:02:05".
                val hours = TimeUnit.MILLISECONDS.toHours(remaining)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining) % 60
                val seconds = TimeUnit.MILLISECONDS.toSeconds(remaining) % 60

                _timeRemaining.value = String.format("%d:%02d:%02d", hours, minutes, seconds)


                callback?.onEvent("timer_tick",_timeRemaining.value)
                Log.d("MarathonService","Time remaining: ${_timeRemaining.value}")



                val progress = _progressPercent.floatValue
                val distanceMeters = _currentDistanceMeters.intValue

                // Intent to reopen the activity
                val intent = Intent(this@GpsTrackingService, CounterActivity::class.java)
                // Tapping the notification opens CounterActivity; the request code is 0 and the
                // intent is immutable.
                val pendingIntent = PendingIntent.getActivity(
                    this@GpsTrackingService,
                    0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )

                // RemoteViews Setup
                val remoteViews = RemoteViews(packageName, R.layout.notification_compact).apply {
                    // Turns the 0..1 fraction into the bar's 0..100 scale, so 0.25 becomes 25.
                    val progressInt = (progress * 100).toInt()
                    setTextViewText(
                        R.id.tv_distance,
                        if (distanceMeters < 1000) "Distance: $distanceMeters m"
                        else String.format("Distance: %.2f km", distanceMeters / 1000.0)
                    )
                    setTextViewText(R.id.tv_time, "Remaining Time: ${_timeRemaining.value}")
                    setProgressBar(R.id.progress_bar, 100, progressInt, false)
                }

                // Notification Builder
                val notification =
                    NotificationCompat.Builder(this@GpsTrackingService, "gps_tracking")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setCustomContentView(remoteViews)
                        .setAutoCancel(false)
                        .setOngoing(true)
                        .setOnlyAlertOnce(true)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setCategory(NotificationCompat.CATEGORY_SERVICE)
                        .build()

                // Start foreground with this notification
                startForeground(1, notification)

                // The one-second wait sets both the tick rate and the notification refresh rate.
                delay(1000) // Wait for one second before updating again

            }

            //Timer complete
            if (isActive) {
                _timeRemaining.value = "00:00"
                callback?.onEvent("timer_complete", null)
                Log.d("MarathonService","Timer completed")

                showCompleteNotification()

                // stop after completion
                stopTracking()
                stopSelf()
            }

        }

    }



    private fun showCompleteNotification() {
        // Unlike the tracking notification it is not ongoing and has no tap action.
        val builder = NotificationCompat.Builder(this, "gps_tracking")
            .setContentTitle("Run Complete")
            .setContentText("You've completed your run successfully!")
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Not id 1: the ongoing tracking notification goes with the service when it stops, and the
        // completion notice stays.
        notificationManager.notify(2, builder.build())
    }


    /**
     * Each detector event adds one step; the location callback compares this count with
     * lastStepCount.
     */
    override fun onSensorChanged(event: SensorEvent?) {

        if (event?.sensor?.type == Sensor.TYPE_STEP_DETECTOR) {
            stepCount.floatValue += 1f
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * Demo runs never upload. Callers wait for the upload, so stopping after it can't cancel it, and
     * its exceptions reach them.
     */
    private suspend fun pushProgress() {
        if (_isDemoRun.value)
        {
            return
        }

        withContext(Dispatchers.IO) {

            // The !! below throws to the caller when nothing is stored locally.
            val saved = localDataSource.load()

            // Every stored row goes out in one request, while only this event's rows are cleared
            // on success.
            val allProgress = repository.getAllProgress()

            val request = PushProgressRequest(
                accessToken = "YOUR_MERCHANT_KEY",
                userId = saved!!.userid,
                authorization = "Bearer ${saved.access_token}",
                contentType = "application/json",
                list = allProgress
            )

            val response = repository.pushToServer(request)
            if (response is ApiResponse.Success) {
                //Clear saved once succesfuly send to server
                repository.clearProgress(_eventId.intValue)
            } else {
                // The rows stay for the next push, which the sync worker makes once online.
                SyncWorker.enqueue(applicationContext)

                // Failures are logged and shown as a toast on the main thread; other response
                // types are only logged.
                when (response) {
                    is ApiResponse.Failure -> {
                        val errorMessage = response.message ?: "Failed to push progress"
                        Log.e("MarathonService", "Failed to push progress: ${response.message}")
                        showToast(errorMessage)
                    }

                    is ApiResponse.Exception -> {
                        val errorMessage =
                            response.exception.message ?: "Failed to push progress"
                        Log.e(
                            "MarathonService",
                            "Exception occurred: ${response.exception}"
                        )
                        showToast(errorMessage)
                    }

                    else -> {
                        // Handle any unexpected types
                        Log.d("Push Progress Response", response.toString())
                    }
                }
            }
        }
    }

    /** Shows a failure message on the main thread, where a toast has to be made. */
    private suspend fun showToast(message: String) = withContext(Dispatchers.Main) {
        Toast.makeText(
            applicationContext, // Use Application context
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    // --------------------------------------------------------------------------------------------
    //  LIFECYCLE CONTROL
    // --------------------------------------------------------------------------------------------
    override fun onDestroy() {
        super.onDestroy()
        stopTracking()
    }

    fun stopTracking() {

        // This runs from both completion paths and from onDestroy, so one run can send these steps
        // twice.
        sendBroadcast(Intent("com.dalvitor.pythaingames.service.STOPPED"))

        isStarted = false

        callback?.onEvent("service_destroyed","true")
        Log.d("MarathonService","Service destroyed")


        // Once cancelled, the scope stays cancelled, so anything launched in it later on this
        // instance does not run.
        scope.cancel()


        // The listener is unregistered only when a step sensor was found at setup.
        if (stepSensor != null) {
            sensorManager.unregisterListener(this)
        }


        locationCallback?.let {
            fusedLocationClient.removeLocationUpdates(it)
        }

        // With this false, any fixes still delivered neither grow the route nor add distance.
        _isTimerRunning.value = false


    }
}
