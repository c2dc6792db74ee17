/*
 * Pairs an integer status with a message string as one immutable value.
 */
package com.dalvitor.pythiangames.data.modal

data class NotificationDetailsResponse(
    val status: Int,
    val message: String
)
