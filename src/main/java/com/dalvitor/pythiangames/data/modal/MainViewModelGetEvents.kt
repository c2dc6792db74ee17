/*
 * Fetches the events list and publishes it through setEventsState. When offline, it sets Error
 * without a request. Status 1 gives Success with the data, and other statuses give Error with the
 * server message.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context
import com.dalvitor.pythiangames.core.network.ApiResponse

suspend fun getEvents(context: Context, viewModel: MainViewModel): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        setEventsState(EventsState.Error("No internet connection")); return
    }
    setEventsState(
        when (
            val r = repository.getEvents(
                EventsRequest(
                    "application/json",
                    "YOUR_EVENTS_API_KEY"
                )
            )
        ) {
            is ApiResponse.Success -> if (r.value.status == 1) EventsState.Success(r.value.data) else EventsState.Error(
                r.value.message
            )

            is ApiResponse.Failure -> {
                // There is no return here, so after the session flag is raised the Error below is
                // still published.
                if (r.code == 400) _sessionExpired.value = true
                EventsState.Error(r.message ?: "Something went wrong")
            }

            else -> EventsState.Error(r.toString())
        }
    )
}
