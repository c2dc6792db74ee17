/*
 * Loads one user's history and publishes it through setHistoryState. When offline, it sets Error
 * before any request is made. Status 1 with data gives Success. A failure with code 400 also sets
 * _sessionExpired, and Error is still published.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context
import com.dalvitor.pythiangames.core.network.ApiResponse

suspend fun getHistory(
    context: Context,
    viewModel: MainViewModel,
    authorization: String,
    userId: Int
): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        setHistoryState(HistoryState.Error("No internet connection")); return
    }
    // The raw token gets the Bearer prefix here, so callers pass it without that prefix.
    val auth = "Bearer $authorization"
    setHistoryState(
        when (
            val r = repository.getHistory(
                HistoryRequest(
                    "application/json", "YOUR_HISTORY_API_KEY",
                    userId, auth
                )
            )
        ) {
            is ApiResponse.Success -> when (r.value.status) {
                // At status 1, a null or empty list is reported as Error, not as the separate
                // NoData state that certificates use.
                1 -> if (!r.value.data.isNullOrEmpty()) HistoryState.Success(r.value.data)
                else HistoryState.Error("No history record found")

                else -> HistoryState.Error(r.value.message)
            }

            is ApiResponse.Failure -> {
                if (r.code == 400) _sessionExpired.value = true
                HistoryState.Error(r.message ?: "Something went wrong")
            }

            else -> HistoryState.Error(r.toString())
        }
    )
}
