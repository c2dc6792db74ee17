package com.dalvitor.pythiangames.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel

/**
 * Displays a button to view details of an event.
 *
 * @param event The event to display details for.
 * @param viewModel The MainViewModel instance.
 * @param navController The NavController instance for navigation.
 */
@Composable
fun AnimatedVisibilityScope.DetailsButton(
    event: EventItem, viewModel: MainViewModel, navController: NavController
) {
    // The handler is rebuilt only when event, viewModel or navController changes, so the button
    // keeps the same click lambda across recompositions.
    val onClick = remember(event, viewModel, navController) {
        // The final argument 1 selects which action EventNavigationAction performs for this button.
        EventNavigationAction(event, viewModel, navController, 1)
    }

    // The button content block is empty, so the button shows no label or icon.
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
    }
}
