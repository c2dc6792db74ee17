/*
 * Lays out the counter screen's body and its overlays from state held on CounterActivity. A column
 * under the scaffold bars stacks the animated splash stats, an optional low-battery banner and a
 * Google Map whose content draws the route and a marker at the current position. The outer Box
 * places the slide-to-stop card and the dialogs after that column, so they sit above the map. Each
 * is shown only while its activity flag is set, and several can be shown at once. Dialog buttons
 * call back into the activity or open the system location settings through the caller's launcher.
 * Apart from the remembered marker state, no state lives here: each part is shown or hidden by
 * recomposing after an activity value changes.
 */
package com.dalvitor.pythiangames.activity

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvitor.pythiangames.widget.ConfirmDialog
import com.dalvitor.pythiangames.widget.DistanceDialog
import com.dalvitor.pythiangames.widget.WarningDialog
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.GoogleMapComposable
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState

/**
 * Reads the activity's state values during composition, so changing any of them recomposes this.
 * contentPadding is the Scaffold's inner padding passed from CounterActivityScreen; without it the
 * column would sit under the top and bottom bars.
 */
@Composable
fun CounterActivityPaddingContent(
    activity : CounterActivity,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    cameraPositionState: CameraPositionState,
    contentPadding: PaddingValues){

    // Children of this Box are stacked in declaration order, so everything declared after the
    // Column is placed over the map.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The column measures its children in order, so the map, as the last child with
        // fillMaxSize, gets whatever height the splash and the banner leave.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Fades in over 500 ms while growing from zero height, and fades out while shrinking,
            // so the map below moves with it instead of jumping.
            AnimatedVisibility(
                visible = activity.isSplashVisible.value,
                enter = fadeIn(animationSpec = tween(500)) + expandVertically(),
                exit = fadeOut(animationSpec = tween(500)) + shrinkVertically()
            ) {
                CounterActivityAnimatedContent(activity)
            }

            // This banner row only appears while the battery is low, and it takes height away from
            // the map below it.
            if( activity.isLowBatteryBannerVisible.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = Color(0xFFFFCC80)),
                    contentAlignment = Alignment.Center
                ) {
                    // Warning Message
                    Text(
                        text = "Low Battery",
                        modifier = Modifier.padding(8.dp),
                    )
                }
            }


            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The camera is driven by the hoisted cameraPositionState, so any code holding the
                // same state can move it. isMyLocationEnabled draws the map's own location dot and
                // needs location permission to be granted.
                GoogleMap(
                    modifier = Modifier.fillMaxSize(),
                    cameraPositionState = cameraPositionState,
                    properties = MapProperties(
                        isMyLocationEnabled = true,
                    ),
                    uiSettings = MapUiSettings(
                        compassEnabled = true,
                        myLocationButtonEnabled = true,
                    ),
                    content = { CounterActivityMapContent(activity) }
                )
            }
        }

        // Enters from the left and leaves to the right, each over 500 ms. For example, with a card
        // 1080 px wide, the offset runs from -1080 to 0 when shown and from 0 to 1080 when hidden.
        AnimatedVisibility(
            visible = activity.isTimerRunning.value,
            enter = slideInHorizontally(
                initialOffsetX = { fullWidth -> -fullWidth }, // Slide from left
                animationSpec = tween(500)
            ),
            exit = slideOutHorizontally(
                targetOffsetX = { fullWidth -> fullWidth },
                animationSpec = tween(500)
            )
        ) {
            CounterActivitySlideContent(activity)
        }

        // While a stop is requested, the distance dialog stays up. isDataReady only switches it
        // from in-progress to final, and in both states confirming goes to the menu.
        if (activity.isStopRequested.value) { // check if dialog should be displayed
            if(activity.isDataReady.value) {
                // The distance is converted with toInt before formatting. If the value is
                // fractional, the fraction is dropped, so 1234.9 is formatted as 1234.
                val formattedDistance = formatDistance(activity.marathonDistance.value.toInt())
                DistanceDialog(
                    distance = formattedDistance,
                    inProgress = false, // when data is ready to be stored
                    onConfirmation = { activity.navigateToMenuActivity() },
                )
            } else {
                val formattedDistance = formatDistance(activity.marathonDistance.value.toInt())
                DistanceDialog(
                    distance = formattedDistance,
                    inProgress = true,
                    onConfirmation = { activity.navigateToMenuActivity() },
                )
            }
        }

        // The Exit button calls updateRunStatus, while dismissing the dialog calls
        // stopCounterActivity, so the two outcomes run different activity methods.
        if (activity.isFinishing.value) { // check if dialog should be displayed
            ConfirmDialog(
                dialogTitle = "Run exit",
                dialogText = "If you stop run before completion, your progress will be lost.",
                confirmationButtonText = "Exit",
                onConfirmation = activity::updateRunStatus,
                onDismissRequest = activity::stopCounterActivity
            )
        }

        // The only action passed here leaves for the menu.
        if(activity.isMockLocationDetected.value){// check if dialog should be displayed
            WarningDialog(
                dialogTitle = "Warning",
                dialogText = "Mock location detected, please disable it to continue",
                confirmationButtonText = "Close activity",
                onConfirmation =
                { activity.navigateToMenuActivity() }
            )
        }
        // Opens the system location settings. What happens on return is decided by the launcher's
        // result callback, which the caller supplies. The wording comes from noLocationMessage, so
        // the activity chooses the text.
        if (!activity.isLocationEnabled.value) {// check if dialog should be displayed
            WarningDialog(
                dialogTitle = "Warning",
                dialogText = activity.noLocationMessage.value,
                confirmationButtonText = "Enable Location",
                onConfirmation =
                { launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) },
            )
        }
        // Shown while the battery is low and tracking is not paused. Closing it leaves for the
        // menu.
        if(activity.isLowBatteryDialogVisible.value && !activity.isTrackingPaused.value ) {// check if dialog should be displayed
            WarningDialog(
                dialogTitle = "Warning",
                dialogText = "Battery is low. Location updates may be delayed or less accurate. " +
                        "Please charge your phone before start.",
                confirmationButtonText = "Close",
                onConfirmation =
                { activity.navigateToMenuActivity() }
            )
        }
    }
}

/**
 * The splash: the background image with the distance card and the run's times.
 */
@Composable
fun AnimatedVisibilityScope.CounterActivityAnimatedContent(activity: CounterActivity) =
    AnimatedStatsContent(activity)(this, currentComposer, 0)

/**
 * The route with its start marker, and a marker on the current position.
 */
@Composable
@GoogleMapComposable
fun CounterActivityMapContent(activity: CounterActivity) = with(activity) {
    // Drawn before the marker, so the route sits beneath the position marker. The lambda returned
    // by RoutePolylineContent is invoked directly with the current composer.
    RoutePolylineContent(activity)(currentComposer, 0)
    // remember keeps one MarkerState across recompositions, and apply moves it to currentLatLng on
    // each recomposition, so the marker follows the position without being recreated. Title and
    // snippet both show marathonTitle.
    Marker(
        state = remember { MarkerState() }.apply { position = currentLatLng.value },
        title = marathonTitle.value,
        snippet = marathonTitle.value
    )
}

/**
 * While the timer runs: the distance and time, and the slider that stops tracking and deletes the
 * event's progress.
 */
@Composable
fun CounterActivitySlideContent(activity: CounterActivity) = with(activity) {
    // Centres the card over the whole area on both axes. The outer padding leaves 16 dp around the
    // white rounded background, and the inner padding gives 12 dp vertical and 5 dp horizontal
    // spacing inside it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(shape = RoundedCornerShape(12.dp), color = Color.White)
                .padding(vertical = 12.dp, horizontal = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // locationDistance is read through intValue, so this text recomposes whenever the
            // tracked distance changes.
            Text(text = formatDistance(locationDistance.intValue), fontWeight = FontWeight.Bold, fontSize = 20.sp)
            Text(text = elapsedTime.value, fontSize = 20.sp)
            // Completing the slide is the only path from this card to stopTracking, and it always
            // passes true.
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
}
