/*
 * Carries a status, message and nullable Notification list, so readers must handle an absent list.
 */
package com.dalvitor.pythiangames.data.modal

data class NotificationResponse(
    val status: Int,
    val message: String,
    val data: List<Notification>?
)
