/*
 * Bundles token, user id, authorization, notification id and content type into one immutable
 * value.
 */
package com.dalvitor.pythiangames.data.modal

data class NotificationReadRequest(
    val accessToken: String,
    val userid: Int,
    val authorization: String,
    val notificationid: Int,
    val contenttype: String
)
