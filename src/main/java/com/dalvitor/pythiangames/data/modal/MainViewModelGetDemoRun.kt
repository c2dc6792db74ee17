/*
 * Submits a demo run request through the repository and maps the reply into a DemoRunState set on
 * the MainViewModel. Status 1 gives Success with the response data. A failure with code 400 raises
 * _sessionExpired and still publishes Error.
 */
package com.dalvitor.pythiangames.data.modal

import android.content.Context
import com.dalvitor.pythiangames.core.network.ApiResponse

suspend fun getDemoRun(context: Context, viewModel: MainViewModel): Unit = with(viewModel) {
    if (!NetworkUtils.isNetworkAvailable(context)) {
        setDemoRunState(DemoRunState.Error("No internet connection")); return
    }
    setDemoRunState(
        when (val r = repository.submitDemoRun(DemoRunRequest("application/json", "YOUR_DEMO_RUN_API_KEY"))) {
            is ApiResponse.Success -> if (r.value.status == 1) DemoRunState.Success(r.value.data) else DemoRunState.Error(r.value.message)
            is ApiResponse.Failure -> {
                if (r.code == 400) _sessionExpired.value = true
                DemoRunState.Error(r.message ?: "Something went wrong")
            }
            else -> DemoRunState.Error(r.toString())
        }
    )
}
