/*
 * Groups an access token, integer user id and two further strings into one immutable value with
 * value-based equality.
 */
package com.dalvitor.pythiangames.data.modal

data class ActivitiesRequest(
    val accessToken: String,
    val userid: Int,
    val authorization: String,
    val contenttype: String
)
