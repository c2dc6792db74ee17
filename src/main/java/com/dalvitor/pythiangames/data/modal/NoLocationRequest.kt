/*
 * Groups the content type, access token and numeric user ID for one request.
 */
package com.dalvitor.pythiangames.data.modal

data class NoLocationRequest(
    val contentType: String,
    val accessToken: String,
    val userID:Int
)
