/*
 * Models a progress push as loading, success with a possibly null response, or an error message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class PushProgressState {
    object Loading : PushProgressState()
    data class Success(val data: PushProgressResponse?) : PushProgressState()
    data class Error(val message: String) : PushProgressState()
}
