/*
 * Hosts the counter screen. It redirects back presses to the menu, starts the activity once
 * location is no longer pending, and places the bars and the body in a Scaffold.
 */
package com.dalvitor.pythiangames.activity

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.google.maps.android.compose.CameraPositionState

@Composable
fun CounterActivityScreen(
    activity: CounterActivity,
    runTypeTitle : MutableState<String>,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    cameraPositionState: CameraPositionState,
) {

    // Always enabled, so the system back action never finishes the activity directly and goes to
    // the menu instead.
    BackHandler(true, {activity.navigateToMenuActivity()  })

    // The effect enters composition only on a recomposition where getLocationPending() is false,
    // and then runs init once. If that later turns true, the effect leaves composition, and a
    // following false runs init again.
    if(!activity.getLocationPending()) {
        LaunchedEffect(Unit) {
            activity.init()
        }
    }

    Scaffold(topBar = { CounterActivityTopBar(activity,runTypeTitle) },
        bottomBar = { CounterActivityBottomBar(activity) },
        content = {  contentPadding -> CounterActivityPaddingContent(activity, launcher, cameraPositionState, contentPadding) }
    )
}
