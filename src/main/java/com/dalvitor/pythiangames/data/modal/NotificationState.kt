/*
 * Models the states of a notification load as a closed set, letting `when` over them be
 * exhaustive.
 */
package com.dalvitor.pythiangames.data.modal

sealed class NotificationState {
    /**
     * Success still allows a null list, so reaching it does not guarantee notifications exist.
     */
    data class Success(val notifications: List<Notification>?) : NotificationState()
    data class NoData(val message: String) : NotificationState()
    /**
     * Loading carries no data, so one shared object instance serves every use.
     */
    object Loading : NotificationState()
    data class Error(val message: String) : NotificationState()
}
