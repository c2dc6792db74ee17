/*
 * Content for the event destination, with the same signature as a navigation composable's lambda;
 * it draws EventScreen and hands over the stored context, the activity's view model and the
 * navigation controller.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dalvitor.pythiangames.screens.EventScreen

class EventRouteContent(
    private val context: Context,
    private val activity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        EventScreen(context, activity.mainViewModel, navController)
    }
}
