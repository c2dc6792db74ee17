/*
 * Registers six navigation destinations on a NavGraphBuilder when invoked as a NavHost builder
 * lambda. Each destination maps a route string to a route-content object that is built from the
 * captured context and activity, then invoked with the composable scope and back stack entry.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.dalvitor.pythiangames.data.modal.SharedViewModel
import com.dalvitor.pythiangames.data.modal.UpdateResponse
import com.dalvitor.pythiangames.screens.Routes

class NavGraphSetup(val context: Context, val activity: MainActivity, val updateResponseState: MutableState<UpdateResponse?>, val dialogVisibleState: MutableState<Int>, val preferences: SharedPreferences, val navController: NavHostController, val sharedViewModel: SharedViewModel, val skipCountState: MutableIntState, val showState: MutableState<Boolean>) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(NavHost: NavGraphBuilder) {
        // Only home gets the update, dialog, preferences, skip-count and show states and the
        // shared view model; the other routes get just the context and activity, and events also
        // gets the nav controller.
        NavHost.composable("home") {
            HomeRouteContent(context, activity, dialogVisibleState, updateResponseState, preferences, navController, sharedViewModel, skipCountState, showState)(this, it)
        }

        NavHost.composable("events") {
            EventRouteContent(context, activity, navController)(this, it)
        }

        // This route string is taken from the Routes constant rather than written inline.
        NavHost.composable(Routes.EVENT_DETAILS) {
            EventDetailsRouteContent(context, activity)(this, it)
        }
        NavHost.composable("notification") {
            NotificationRouteContent(context, activity)(this, it)
        }
        NavHost.composable("history") {
            HistoryRouteContent(context, activity)(this, it)
        }
        NavHost.composable("profile") {
            ProfileRouteContent(context, activity)(this, it)
        }
    }
}
