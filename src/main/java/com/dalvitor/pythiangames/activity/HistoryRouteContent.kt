/*
 * Content for the history destination, with a navigation composable's lambda signature; it draws
 * HistoryScreen with the stored context plus the activity's view model and local data source.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalvitor.pythiangames.screens.HistoryScreen

class HistoryRouteContent(
    private val context: Context,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        HistoryScreen(context, activity.mainViewModel, activity.localDataSource)
    }
}
