/*
 * Drives the run-tracking screens under Robolectric: CounterActivity is launched with a fixed 10K
 * intent, bound to a GpsTrackingService built by hand, and fed step events and location fixes from
 * TrackPlayer. Most run cases sign in with loginAs, call launch, then startRun and walk, and rely
 * on destroyTheService afterwards so a run never reaches the next case. The shadows in @Config
 * replace the location and map library classes, and instrumentedPackages lets Robolectric load
 * those packages so the shadows take effect. The last cases check the demo list, the indoor and
 * outdoor screens and the activity detail screen on their own.
 */
package com.dalvitor.pythiangames.activity

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.awaitMain
import com.dalvitor.pythiangames.keepLogin
import com.dalvitor.pythiangames.loginAs
import com.dalvitor.pythiangames.service.GpsTrackingService
import location.ShadowLocationServices
import location.TrackPlayer
import map.ShadowGoogleMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.SensorEventBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowLocationServices::class, ShadowGoogleMap::class, ShadowGoogleMap.ShadowCameraUpdateFactory::class],
    instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps", "com.google.maps.android.compose"]
)
class RunTrackingTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Set by launch and read by destroyTheService; it stays null in cases that never call launch,
     * and the destroy is then skipped.
     */
    private var serviceController: ServiceController<GpsTrackingService>? = null

    /**
     * Builds the intent the home screen would send, every value a string: event 11, activity 5001,
     * a 50 m target and 600 as marathonTime. Only firstLaunch changes between cases.
     */
    private fun counterIntent(firstLaunch: String) = Intent(app, CounterActivity::class.java)
        .putExtra("marathonTitle", "10K").putExtra("marathonTime", "600").putExtra("marathonEventID", "11")
        .putExtra("marathonActivityID", "5001").putExtra("marathonDistance", "50")
        .putExtra("marathonDataSavingTime", "30").putExtra("marathonFirstLaunch", firstLaunch)
        .putExtra("marathonBackgroundImage", "backgrounds/11.png")

    /** Does Android's part: starts the service the activity asked for and binds the activity to it. */
    private fun launch(intent: Intent): Pair<ActivityScenario<CounterActivity>, GpsTrackingService> {
        // Callbacks left by an earlier case would still receive the fixes TrackPlayer delivers, so
        // they are dropped first.
        TrackPlayer.callbacks.clear()
        // step() looks this sensor up with getDefaultSensor, and its !! throws when no step
        // detector was added.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR))
        // create() runs only onCreate; the controller is kept so the @After method can destroy
        // this same service.
        val controller = Robolectric.buildService(GpsTrackingService::class.java).create().also { serviceController = it }
        val service = controller.get()
        // Registers the service's binder for its component, so a bindService call for
        // GpsTrackingService connects to this very instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, GpsTrackingService::class.java), service.onBind(null))
        val scenario = ActivityScenario.launch<CounterActivity>(intent)
        // Robolectric only records the activity's startService call; taking that intent from
        // nextStartedService and running startCommand with flags 0 and start id 1 delivers it.
        // This has to come after the activity launch, which is what records the intent.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        compose.waitForIdle()
        return scenario to service
    }

    /**
     * Does Android's part at the end of each case: the service is destroyed, and its onDestroy stops
     * the run, so no run of one case goes on into the next.
     */
    @After
    fun destroyTheService() {
        serviceController?.destroy()
        // Runs whatever onDestroy posted to the main looper before the next case begins.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sends one event with value 1 from the default step detector to every registered listener.
     */
    private fun step() = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)!!).setValues(floatArrayOf(1f)).build()
    )

    private fun slide(text: String) {
        // The swipe ends 2000 px right of the node's centre, past its edge, so the slider reaches
        // its end whatever its width.
        compose.onNodeWithContentDescription(text).performTouchInput { swipeRight(centerX, centerX + 2000f) }
        compose.waitForIdle()
    }

    /** The first fix counts as the start once the service has run one location interval; then the slider starts the run. */
    private fun startRun(scenario: ActivityScenario<CounterActivity>, service: GpsTrackingService) {
        // The block delivers the first track point and lets one second of main-looper time pass.
        // It returns true once the activity no longer reports a pending location.
        awaitMain {
            TrackPlayer.deliver(TrackPlayer.track()[0])
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            var pending = true
            scenario.onActivity { pending = it.getLocationPending() }
            !pending
        }
        slide("Slide to confirm")
        // Sliding only asks for the start. The run counts as begun once isTimerRunning turns true,
        // and the wait for it lasts up to 10 s.
        compose.waitUntil(10_000) { service.isTimerRunning.value }
    }

    private fun walk(points: List<android.location.Location>) {
        // Each point gets one step event before it and 3 s of looper time after it, so steps, time
        // and distance advance together.
        for (point in points) {
            step()
            TrackPlayer.deliver(point)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // Fixes come seconds apart on a walk: the service's own writes finish between them.
            Thread.sleep(300)
        }
    }

    @Test
    fun runCountsTheTrackSavesItAndPushesItWhenTheTargetIsMet() {
        loginAs("runner", "secret123")
        val (scenario, service) = launch(counterIntent("yes"))
        startRun(scenario, service)
        // startRun already used the first point, so the walk begins at the second.
        walk(TrackPlayer.track().drop(1))
        // Waits up to 10 s for any text containing "0:0" before the distance is read.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("0:0", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The walked track must cover at least the 50 m target set in counterIntent.
        assertTrue(service.distanceMeters.intValue >= 50)
        // The target is met: the service pushes the saved rows to the stand-in and stops itself.
        awaitMain { shadowOf(service).isStoppedBySelf }
        // Reads the progress rows pushed for the first user in TestBackend.stub's data. At least
        // two rows must be there, and the last must carry event id 11 from the intent.
        val progress = TestBackend.stub.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("progress")
        assertTrue(progress.size() >= 2)
        assertEquals(11, progress.last().asJsonObject.get("eventid").asInt)
        // The run's end shows its distance; closing it leaves for the main screen.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Run complete")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Close").performClick()
        val menu = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, menu.component?.className)
        // Both flags are required together: MainActivity starts in a fresh task, and the run
        // screen is not kept behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.flags)
        scenario.close()
    }

    @Test
    fun partsOfAMeterAddUpAlongTheRun() {
        loginAs("runner", "secret123")
        val (scenario, service) = launch(counterIntent("yes"))
        startRun(scenario, service)
        // Four fixes 1.5 m apart make 6 m, not four whole meters.
        val start = TrackPlayer.track()[0]
        // Fix i lies i × 0.0000135 degrees of latitude north of the start. A degree of latitude is
        // about 111 km, so neighbouring fixes are about 1.5 m apart, and 4 × 1.5 = 6 only if each
        // fraction is carried into the total.
        walk((1..4).map { i -> android.location.Location(start).apply { latitude += i * 0.0000135 } })
        assertEquals(6, service.distanceMeters.intValue)
        scenario.close()
    }

    @Test
    fun failedUploadAtTheEndIsReported() {
        val login = loginAs("runner", "secret123")
        val (scenario, service) = launch(counterIntent("yes"))
        startRun(scenario, service)
        // The run began with a valid token. From this point the stored login holds "expired", so
        // the push made when the target is met uses it.
        keepLogin(login.copy(access_token = "expired"))
        walk(TrackPlayer.track().drop(1))
        awaitMain { ShadowToast.getTextOfLatestToast()?.contains("Session expired") == true }
        // The run still ends by itself after the failed push; destroying the service before that
        // would leave the end-of-run stop to run in a later case.
        awaitMain { shadowOf(service).isStoppedBySelf }
        scenario.close()
    }

    @Test
    fun homeShowsTheRunInProgressUntilItEnds() {
        loginAs("runner", "secret123")
        val (counter, service) = launch(counterIntent("yes"))
        startRun(counter, service)
        // Back to the main screen while the run goes on: Android reports the service as running.
        counter.close()
        // Closing the activity clears the service's callback, and the run goes on with no screen
        // attached.
        assertEquals(null, service.callback)
        val running = ActivityManager.RunningServiceInfo().apply { this.service = ComponentName(app, GpsTrackingService::class.java) }
        // Puts GpsTrackingService in the list of running services that ActivityManager reports.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        ActivityScenario.launch(MainActivity::class.java).use {
            // The run card is found by its countdown text, which reads "Time left: 0:09:" some
            // time after the start.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Time left: 0:09:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            walk(TrackPlayer.track().subList(1, 2))
            // The bar is expected to show distance over the 50 m target; for example, 20 m gives
            // 0.4. The range check keeps the value strictly between an empty bar and a full one.
            val progress = service.distanceMeters.intValue / 50f
            assertTrue(progress in 0.1f..0.9f)
            compose.waitUntil(10_000) {
                compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(progress, 0f..1f))).fetchSemanticsNodes().isNotEmpty()
            }
            // The target is met: the run ends and its card goes.
            walk(TrackPlayer.track().subList(2, 4))
            awaitMain { shadowOf(service).isStoppedBySelf }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Run in progress")).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun stopAsksBeforeTheRunEndsAndPauseHidesTheStopSlider() {
        loginAs("runner", "secret123")
        // No startRun and no fix here: the slide happens straight away, and only the controls and
        // dialogs are checked.
        val (scenario, _) = launch(counterIntent("no"))
        slide("Slide to confirm")
        // Pausing removes the stop slider, and resuming brings it back.
        compose.onNodeWithContentDescription("Pause or resume").performClick()
        compose.onNodeWithContentDescription("Slide to stop tracking").assertDoesNotExist()
        compose.onNodeWithContentDescription("Pause or resume").performClick()
        compose.onNodeWithContentDescription("Slide to stop tracking").assertExists()
        compose.onNodeWithText("Stop").performClick()
        // Cancel closes the dialog without ending anything, so no "Run exit" text remains. Exit,
        // on the second try, finishes the activity.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Run exit").assertDoesNotExist()
        compose.onNodeWithText("Stop").performClick()
        compose.onNodeWithText("Exit").performClick()
        scenario.onActivity { assertTrue((it as android.app.Activity).isFinishing) }
        scenario.close()
    }

    @Test
    fun leavingBeforeTheStartStopsTheService() {
        loginAs("runner", "secret123")
        val (scenario, _) = launch(counterIntent("no"))
        // Closing the screen before any start must stop the service, and Robolectric records that
        // as the next stopped service.
        scenario.close()
        assertEquals(GpsTrackingService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun mockLocationRefusesTheStart() {
        loginAs("runner", "secret123")
        val (scenario, _) = launch(counterIntent("yes"))
        // The first fix is flagged as mock, and the slide after it is refused with a toast naming
        // the reason.
        TrackPlayer.deliver(TrackPlayer.track()[0].apply { isMock = true })
        compose.waitForIdle()
        slide("Slide to confirm")
        assertEquals("Mock location detected . Cannot start tracking", ShadowToast.getTextOfLatestToast())
        scenario.close()
    }

    @Test
    fun locationOffRefusesTheStart() {
        loginAs("runner", "secret123")
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Both the GPS and network providers are off before launch, so the screen shows the
        // notice, and the slide repeats it as a toast.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val (scenario, _) = launch(counterIntent("no"))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Turn on location to track your run")).fetchSemanticsNodes().isNotEmpty() }
        slide("Slide to confirm")
        assertEquals("Turn on location to track your run", ShadowToast.getTextOfLatestToast())
        scenario.close()
    }

    @Test
    fun demoRunsListOnlyThoseShownOnTheAppAndStartOne() {
        TestBackend.stub
        ActivityScenario.launch(DemoRunActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Quick 1K")).fetchSemanticsNodes().isNotEmpty() }
            // single() throws unless exactly one "Easy 3K" node exists.
            compose.onAllNodes(hasText("Easy 3K")).fetchSemanticsNodes().single()
            assertEquals(0, compose.onAllNodes(hasText("Hidden trial")).fetchSemanticsNodes().size)
            // The click runs through the semantics action. The started CounterActivity intent
            // carries the demo flag and a 1000 m distance, both as strings.
            compose.onAllNodes(hasText("Quick 1K"))[0].performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
            val run = shadowOf(app).nextStartedActivity
            assertEquals(CounterActivity::class.java.name, run.component?.className)
            assertEquals("true", run.getStringExtra("demoRun"))
            assertEquals("1000", run.getStringExtra("marathonDistance"))
        }
    }

    @Test
    fun indoorRunCountsStepsAndSpeedUntilStopped() {
        // This case does not use launch, so it adds the step sensor and clears the callbacks
        // itself.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR))
        TrackPlayer.callbacks.clear()
        ActivityScenario.launch(IndoorActivity::class.java).use {
            compose.onNodeWithText("Start Run").performClick()
            compose.onNodeWithText("Steps: 0").assertExists()
            step()
            // After one step and the second track point, the screen shows a step count of 1 and
            // 2.5 m/s.
            TrackPlayer.deliver(TrackPlayer.track()[1])
            compose.waitForIdle()
            compose.onNodeWithText("Steps: 1").assertExists()
            compose.onNodeWithText("Speed: 2.5 m/s").assertExists()
            compose.onNodeWithText("Stop").performClick()
            compose.onNodeWithText("Start Run").assertExists()
            // Paused, the screen gets no more fixes.
            it.moveToState(Lifecycle.State.STARTED)
            assertEquals(0, TrackPlayer.callbacks.size)
        }
    }

    @Test
    fun outdoorScreenShowsTheSpeedOfEachFix() {
        TrackPlayer.callbacks.clear()
        ActivityScenario.launch(OutdoorActivity::class.java).use {
            // Before any fix arrives, the speed reads 0.0.
            compose.onNodeWithText("0.0").assertExists()
            TrackPlayer.deliver(TrackPlayer.track()[1])
            compose.waitForIdle()
            compose.onNodeWithText("2.5").assertExists()
        }
    }

    @Test
    fun activityDetailGoesBack() {
        loginAs("runner", "secret123")
        ActivityScenario.launch(ActivityDetailActivity::class.java).use { scenario ->
            compose.onNodeWithContentDescription("back arrow").performClick()
            scenario.onActivity { assertTrue(it.isFinishing) }
        }
    }
}
