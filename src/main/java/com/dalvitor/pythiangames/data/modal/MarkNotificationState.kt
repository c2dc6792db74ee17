/*
 * Represents a mark-notification request as loading, success with a message, or error with a
 * message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class MarkNotificationState {
    object Loading : MarkNotificationState()
    data class Success(val message: String) : MarkNotificationState()
    data class Error(val message: String) : MarkNotificationState()
}
