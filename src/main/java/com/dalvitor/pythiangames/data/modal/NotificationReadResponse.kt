/*
 * Carries an integer status and message, the same shape as NotificationDetailsResponse but a
 * distinct type.
 */
package com.dalvitor.pythiangames.data.modal

data class NotificationReadResponse(
    val status: Int,
    val message: String
)
