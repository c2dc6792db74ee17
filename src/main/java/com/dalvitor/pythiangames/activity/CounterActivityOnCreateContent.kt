/*
 * Builds the counter screen's Compose content as function objects that stand in for composable and
 * suspend lambdas. The root composable sets up remembered UI state, derives the low-battery flags
 * from a battery level on each composition, starts two effects and renders the themed screen. The
 * first effect runs once to check location and load the no-location message. The second re-runs
 * whenever the activity's current position changes and moves the map camera there. Shared state
 * lives on the activity, so these classes read and write its MutableState fields rather than
 * keeping their own.
 */
package com.dalvitor.pythiangames.activity

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope

class CounterActivityOnCreateContent (val activity: CounterActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val systemUiController = rememberSystemUiController()
        systemUiController.setStatusBarColor(Color.White)
        val showBottomSheet = remember { mutableStateOf(false) }
        // maps-compose's rememberCameraPositionState inlines a rememberSaveable call that the
        // served Compose runtime lacks; this is its plain-remember form.
        val cameraPositionState = remember(CameraPositionStateInitializer())

        // Property delegation makes the assignments below write straight into the activity's
        // MutableState, so anything observing those fields sees the change.
        var isLowBatteryBannerVisible by activity.isLowBatteryBannerVisible
        var isLowBatteryDialogVisible by activity.isLowBatteryDialogVisible

        // The result callback is empty, so nothing launched through this launcher reports an
        // outcome back to this screen.
        val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { }
        )

        val context = LocalContext.current
        val batteryLevel = remember { mutableStateOf(100) } // battery level, starts at full
        // The Unit key sets the effect up once and disposes it only when this content leaves
        // composition. The batteryLevel state object itself is passed to the callback.
        DisposableEffect(Unit, ComposeCallback(4,context,batteryLevel) as DisposableEffectScope.() -> DisposableEffectResult)
        // Reading batteryLevel.value here subscribes this composition to it, so each change
        // re-runs the check. A level of 25 shows both the banner and the dialog, and 26 hides
        // both.
        if (batteryLevel.value <= 25) {
            isLowBatteryDialogVisible = true
            isLowBatteryBannerVisible = true
        } else {
            isLowBatteryBannerVisible = false
            isLowBatteryDialogVisible = false
        }

        // Keyed on Unit, this effect runs once on first composition and is not restarted by
        // recompositions.
        LaunchedEffect(Unit, CounterActivityOnCreateEffect(activity))

        val center = activity.currentLatLng.value
        // Keying on center restarts the effect whenever the position changes.
        LaunchedEffect(center, CounterActivityCameraEffect(activity, cameraPositionState))

        EmarathonTheme {
            CounterActivityOnCreateThemeContent(activity,showBottomSheet,launcher,cameraPositionState).invoke()
        }
    }
}

/**
 * First composition: reads whether location is on and loads the stored no-location message, which
 * takes precedence over the built-in text.
 */
class CounterActivityOnCreateEffect(val activity: CounterActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        checkLocationEnabled()
        // The elvis fallback covers both a null load result and a stored record whose message is
        // null.
        noLocationMessage.value =
            localDataSource.load()?.noLocationMessage
                ?: "Location is required to track your progress, please enable it to continue"
    }
}

/**
 * Keeps the camera on the latest known position.
 */
class CounterActivityCameraEffect(val activity: CounterActivity, val cameraPositionState: CameraPositionState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(activity) {
        // animate suspends for the 1000 ms move. A restart caused by a newer position cancels it
        // partway through and starts again from wherever the camera is.
        cameraPositionState.animate(
            CameraUpdateFactory.newLatLng(currentLatLng.value),
            1000
        )
    }
}

/**
 * The screen under the theme, titled with the run's title.
 */
class CounterActivityOnCreateThemeContent(
    val activity: CounterActivity,
    val showBottomSheet: MutableState<Boolean>,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val cameraPositionState: CameraPositionState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CounterActivityScreen(activity, activity.marathonTitle, launcher, cameraPositionState)
    }
}
