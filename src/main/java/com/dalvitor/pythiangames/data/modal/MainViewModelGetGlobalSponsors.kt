/*
 * Fetches global sponsors and publishes them through setGlobalSponsorsState. After the
 * connectivity check it first sets Loading, so observers see that state while the suspend call
 * runs. The state is then replaced with Success for status 1, or with Error otherwise.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context
import com.dalvitor.pythiangames.core.network.ApiResponse

suspend fun getGlobalSponsors(context: Context, viewModel: MainViewModel): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        setGlobalSponsorsState(SponsorsState.Error("No internet connection")); return
    }
    setGlobalSponsorsState(SponsorsState.Loading)
    setGlobalSponsorsState(
        when (
            val r = repository.getSponsors(
                SponsorsRequest(
                    "application/json",
                    "YOUR_SPONSORS_API_KEY"
                )
            )
        ) {
            is ApiResponse.Success -> if (r.value.status == 1) SponsorsState.Success(r.value.data) else SponsorsState.Error(
                r.value.message
            )

            is ApiResponse.Failure -> {
                if (r.code == 400) _sessionExpired.value = true
                SponsorsState.Error(r.message ?: "Something went wrong")
            }

            else -> SponsorsState.Error("Unknown error")
        }
    )
}
