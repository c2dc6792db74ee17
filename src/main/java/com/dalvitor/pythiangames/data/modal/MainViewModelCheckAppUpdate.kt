/*
 * Asks the repository whether a newer app build exists and publishes the outcome through
 * setUpdateState on the MainViewModel. Status 1 gives Success with the whole response, and any
 * other status gives Error with the server message. A failure with code 400 only raises
 * _sessionExpired.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context
import com.dalvitor.pythiangames.core.network.ApiResponse

suspend fun checkAppUpdate(
    context: Context,
    viewModel: MainViewModel,
    build: Int,
    version: String,
    mstry: Int
): Unit = with(viewModel) {
    // When offline, the function returns before the repository is called, so no request is sent.
    if (!NetworkUtils.isNetworkAvailable(context)) {
        setUpdateState(AppUpdateState.Error("No internet connection")); return
    }
    setUpdateState(
        when (val r = repository.checkUpdate(
            UpdateRequest(
                "YOUR_UPDATE_API_KEY", build, version,
                mstry
            )
        )) {
            is ApiResponse.Success -> if (r.value.status == 1) AppUpdateState.Success(r.value) else AppUpdateState.Error(
                r.value.message
            )

            // An expired session leaves the update state untouched
            is ApiResponse.Failure -> if (r.code == 400) {
                // The return leaves before setUpdateState runs, so only _sessionExpired changes.
                _sessionExpired.value = true; return
            } else {
                AppUpdateState.Error(r.message ?: "Something went wrong")
            }

            else -> AppUpdateState.Error(r.toString())
        }
    )
}
