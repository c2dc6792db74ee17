/*
 * Holds the content type, access token, authorization value, user id and event id for one
 * event-details request.
 */
package com.dalvitor.pythiangames.data.modal

data class UserEventDetailsRequest(
    val contentType: String,
    val accessToken: String,
    val userId: Int,
    val eventID: Int,
    val authorization: String
)
