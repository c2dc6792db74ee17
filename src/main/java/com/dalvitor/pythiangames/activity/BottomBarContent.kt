/*
 * Holds what the bottom bar needs and, when invoked in composition, draws MyBottomBar with them,
 * reading the view model from the activity on each call.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class BottomBarContent(
    private val context: Context,
    private val startRoute: String,
    private val navController: NavHostController,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        MyBottomBar(context, startRoute, navController, activity.mainViewModel)
    }
}
