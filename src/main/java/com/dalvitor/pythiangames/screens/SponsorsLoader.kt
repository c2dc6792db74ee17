package com.dalvitor.pythiangames.screens

import android.content.Context
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel

/**
 * Loads sponsors for the given event.
 *
 * @param viewModel The view model associated with the event.
 * @param event The event for which to load sponsors.
 * @param context The context used for various operations.
 */
suspend fun SponsorsLoader(
    viewModel: MainViewModel, event: EventItem?, context: Context
) {
    // A null event falls back to id 0 rather than skipping the call, so the view model is still
    // asked for sponsors.
    val eventId = event?.eventID ?: 0
    // This suspends until the view model call returns, so callers should run it from a coroutine
    // such as a LaunchedEffect.
    viewModel.getSponsorsForEvent(eventId, context)
}
