/*
 * Holds an access token, user id, integer guest flag and content type as one immutable value.
 */
package com.dalvitor.pythiangames.data.modal

data class NotificationDetailsRequest(
    val accessToken: String,
    val userid: Int,
    val isGuest: Int,
    val contentType: String
)
