/*
 * Bundles the content type, access token, user ID and authorization for a profile request.
 */
package com.dalvitor.pythiangames.data.modal

data class ProfileRequest(
    val contentType: String,
    val accessToken: String,
    val userID: Int,
    val authorization: String
)
