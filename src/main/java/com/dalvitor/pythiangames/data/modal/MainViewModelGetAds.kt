/*
 * Fetches ads through the repository and stores the result with setAdState, after a connectivity
 * check that ends early with Error. Unlike the update check, a failure with code 400 raises
 * _sessionExpired and still publishes an Error state.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context
import com.dalvitor.pythiangames.core.network.ApiResponse

suspend fun getAds(context: Context, viewModel: MainViewModel): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        setAdState(AdState.Error("No internet connection")); return
    }
    setAdState(
        when (val r = repository.getAd(AdRequest("application/json", "YOUR_ADS_API_KEY"))) {
            is ApiResponse.Success -> if (r.value.status == 1) AdState.Success(r.value.data) else AdState.Error(r.value.message)
            is ApiResponse.Failure -> {
                if (r.code == 400) _sessionExpired.value = true
                AdState.Error(r.message ?: "Something went wrong")
            }

            else -> AdState.Error(r.toString())
        }
    )
}
