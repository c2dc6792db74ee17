package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel

/**
 * Alternative display for an event card with sponsors and navigation options.
 *
 * @param event The event to display.
 * @param viewModel The view model associated with the event.
 * @param context The context used for various operations.
 * @param navController The navigation controller for navigation purposes.
 */
@Composable
fun LazyItemScope.EventWithSponsorsAltItem(
    event: EventItem, viewModel: MainViewModel, context: Context, navController: NavController
) {
    // This call is identical to the one in EventWithSponsorsItem, so any change to how the card is
    // built has to be made in both places to keep them matching.
    EventWithSponsorsCard(event = event, viewModel, context, navController)
}
