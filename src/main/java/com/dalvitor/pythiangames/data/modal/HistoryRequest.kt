/*
 * Bundles the content type, tokens and user id for one history request.
 */
package com.dalvitor.pythiangames.data.modal

data class HistoryRequest(
    val contentType: String,
    val accessToken: String,
    val userID: Int,
    val authorization: String
)
