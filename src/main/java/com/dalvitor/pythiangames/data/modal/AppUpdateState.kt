/*
 * Update check state: loading, success with a nullable UpdateResponse, or an error message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class AppUpdateState {
    object Loading : AppUpdateState()
    data class Success(val data: UpdateResponse?) : AppUpdateState()
    data class Error(val message: String) : AppUpdateState()
}
