/*
 * Holds token, user id, authorization and content type, like NotificationReadRequest but without a
 * notification id.
 */
package com.dalvitor.pythiangames.data.modal

data class NotificationRequest(
    val accessToken: String,
    val userid: Int,
    val authorization: String,
    val contentType: String
)
