package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.MainViewModel
import kotlin.jvm.internal.Ref

/**
 * Several parameter names do not match the item arguments they feed, so follow the argument
 * positions below rather than the names when rewiring.
 */
class HomeScreenItemsBuilder(
    val onViewEventDetail: MainViewModel,
    val clickEnabled: Boolean,
    val clickedEvent: String,
    val viewDetailError: String,
    val genericError: Float,
    val context: android.content.Context,
    val updateAllowed: MutableState<*>,
    val updatePromptDismissed: String,
    val onUpdateConfirmed: () -> Unit,
    val onUpdateDismissed: () -> Unit,
    val existingUsername: Ref.ObjectRef<*>,
    val navController: NavController,
    val sharedPreferencesHelper: LocalUserDataSource,
    val requestInFlight: Boolean
) : Function1<LazyListScope, Unit> {
    /**
     * Items are added in a fixed order that sets their on-screen order: time left, update, login,
     * events, navigation, actions, then challenges.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            HomeScreenTimeLeftItem(
                totalSeconds = clickEnabled,
                dhm = clickedEvent,
                timeRemaining = viewDetailError,
                onSelectEvent = genericError,
                context = context
            )
        }

        scope.item {
            HomeScreenUpdateItem(
                updatePromptDismissed = updateAllowed,
                updateUrl = updatePromptDismissed,
                onPrimaryClick = onUpdateConfirmed,
                bannerClick = onUpdateDismissed
            )
        }

        scope.item {
            HomeScreenLoginItem(loginError = onViewEventDetail)
        }

        scope.item {
            HomeScreenEventsItem(
                onStartGame = existingUsername,
                widthSize = onViewEventDetail,
                navController = navController
            )
        }

        scope.item {
            HomeScreenNavItem(navController = navController)
        }

        scope.item {
            HomeScreenActionsItem(sheetTitleRes5 = onViewEventDetail, context = context)
        }

        // The login flag is read when the list content is built, so the challenges item only
        // appears or disappears when this builder runs again.
        if (onViewEventDetail.isUserLoggedIn.value) {
            scope.item {
                HomeScreenChallengesItem(
                    viewModel = onViewEventDetail,
                    selectedEventId = context,
                    sharedPreferencesHelper = sharedPreferencesHelper,
                    isRefreshing = requestInFlight
                )
            }
        }
    }
}
