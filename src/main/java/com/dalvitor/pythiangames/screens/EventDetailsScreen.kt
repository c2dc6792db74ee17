/*
 * Shows the event currently selected in MainViewModel as a scrolling list of four cards, each
 * built by an item class in this package: title, sponsors, register button and info. Sponsor data
 * is read from the view model's sponsorsMap by event ID, and a LaunchedEffect runs SponsorsLoader
 * for the selected event. When no event is selected, a centred message replaces the list.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.SponsorsState

@Composable
fun EventDetailsScreen( viewModel: MainViewModel, context: Context) {
    val event = viewModel.selectedEvent.value
    // When the map has no entry yet for this event's ID, the sponsors card gets Loading. With a
    // null event the lookup key is null too, but the screen returns before the state is used.
    val sponsorsState = viewModel.sponsorsMap[event?.eventID] ?: SponsorsState.Loading
    // The effect is keyed on the event, so choosing another event cancels the running loader and
    // starts a new one. A null event leaves it idle.
    LaunchedEffect(event) {
        if (event != null) SponsorsLoader(viewModel, event, context)
    }

    if (event == null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text("No event selected")
        }
        return
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Title with spacer above it
        item { EventTitleItem(event).invoke() }

        // Main Sponsors Section
        item { EventSponsorsItem(event, sponsorsState).invoke() }

        // Register button
        item { EventRegisterItem(event, context).invoke() }

        // Info Item
        item { EventInfoItem(event).invoke() }
    }
}
