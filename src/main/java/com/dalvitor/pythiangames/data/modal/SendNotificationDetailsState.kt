/*
 * Has three states, and both outcomes carry only a message string rather than structured response
 * data.
 */
package com.dalvitor.pythiangames.data.modal

// State of sending notification details
sealed class SendNotificationDetailsState {
    object Loading : SendNotificationDetailsState()
    data class Success(val message: String) : SendNotificationDetailsState()
    data class Error(val message: String) : SendNotificationDetailsState()
}
