package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel

/**
 * Displays an event card with sponsors and navigation options.
 *
 * @param event The event to display.
 * @param viewModel The view model associated with the event.
 * @param context The context used for various operations.
 * @param navController The navigation controller for navigation purposes.
 */
@Composable
fun LazyItemScope.EventWithSponsorsItem(
    event: EventItem, viewModel: MainViewModel, context: Context, navController: NavController
) {
    // This passes the same four values to EventWithSponsorsCard as EventWithSponsorsAltItem does,
    // so the two items render the same card and differ only in name.
    EventWithSponsorsCard(event = event, viewModel, context, navController)
}
