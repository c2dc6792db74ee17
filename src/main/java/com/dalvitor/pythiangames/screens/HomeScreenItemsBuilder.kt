/*
 * Lays out the home screen's lazy list as a fixed sequence of rows and gives each row composable
 * only the captured arguments it needs. The order of the item calls sets the on-screen order: time
 * left, update, login, events, navigation, actions, then challenges. The challenges row is added
 * only when the view model reports a logged-in user, and this is checked each time the builder
 * runs. All values are vals captured at construction, so a new timer, progress or message needs a
 * new builder instance.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.MainViewModel
import kotlin.jvm.internal.Ref

/**
 * The home screen's list content, built from HomeScreen's arguments.
 */
class HomeScreenItemsBuilder(
    val viewModel: MainViewModel,
    val isTracking: Boolean,
    val timer: String,
    val session: String,
    val progress: Float,
    val context: android.content.Context,
    val isNavigateToHome: MutableState<*>,
    val message: String,
    val navigateToGames: () -> Unit,
    val startTracking: () -> Unit,
    val login: Ref.ObjectRef<*>,
    val navController: NavController,
    val localDataSource: LocalUserDataSource,
    val isServiceRunning: Boolean
) : Function1<LazyListScope, Unit> {
    /**
     * Called with the LazyListScope of the home list; every row reads the constructor values, not
     * live state, apart from the login check below.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            HomeScreenTimeLeftItem(
                isTracking = isTracking,
                timer = timer,
                session = session,
                progress = progress,
                context = context
            )
        }

        scope.item {
            HomeScreenUpdateItem(
                isNavigateToHome = isNavigateToHome,
                message = message,
                navigateToGames = navigateToGames,
                startTracking = startTracking
            )
        }

        scope.item {
            HomeScreenLoginItem(viewModel = viewModel)
        }

        scope.item {
            // The events row receives the login Ref holder itself rather than its current
            // contents.
            HomeScreenEventsItem(
                login = login,
                viewModel = viewModel,
                navController = navController
            )
        }

        scope.item {
            HomeScreenNavItem(navController = navController)
        }

        scope.item {
            HomeScreenActionsItem(viewModel = viewModel, context = context)
        }

        // The logged-in check decides the row count when the list is built: six rows for a
        // logged-out user, seven for a logged-in one.
        if (viewModel.isUserLoggedIn.value) {
            scope.item {
                HomeScreenChallengesItem(
                    viewModel = viewModel,
                    context = context,
                    localDataSource = localDataSource,
                    isServiceRunning = isServiceRunning
                )
            }
        }
    }
}
