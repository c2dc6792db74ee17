/*
 * Content for the home destination: it gathers tracking state from the activity and shared state
 * from its creator, then draws HomeScreen with them. The mutable states passed in are owned
 * elsewhere, so changes made here through the callbacks are seen by everyone else who holds them.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalvitor.pythiangames.data.modal.SharedViewModel
import com.dalvitor.pythiangames.data.modal.UpdateResponse
import com.dalvitor.pythiangames.screens.HomeScreen

class HomeRouteContent(
    private val context: Context,
    private val activity: MainActivity,
    private val homeState: MutableState<Int>,
    private val updateResponseState: MutableState<UpdateResponse?>,
    private val sharedPreferences: SharedPreferences,
    private val navController: NavHostController,
    private val sharedViewModel: SharedViewModel,
    private val selectedTabState: MutableIntState,
    private val sheetVisibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The activity's tracking values are read during composition, so HomeScreen redraws when
        // they change, and message is null when no update response is held. navigateToGames sets
        // the home state to 1 and stores first_time_login as false with apply, which writes
        // asynchronously. startTracking hides the sheet before it asks the activity to check
        // permissions.
        HomeScreen(
            context = context,
            mainViewModel = activity.mainViewModel,
            localDataSource = activity.localDataSource,
            isTracking = activity.isTrackingState.value,
            timer = activity.timerTextState.value,
            session = activity.sessionTextState.value,
            progress = activity.progressState.floatValue,
            isNavigateToHome = homeState,
            message = updateResponseState.value?.message,
            navigateToGames = {
                homeState.value = 1
                sharedPreferences.edit().putBoolean("first_time_login", false).apply()
            },
            startTracking = {
                sheetVisibleState.value = false
                activity.checkPermissions(activity)
            },
            isServiceRunning = activity.isServiceRunningState.value,
            navHostController = navController,
            sharedViewModel = sharedViewModel
        )
    }
}
