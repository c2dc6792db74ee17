/*
 * Holds content type, access token and event id for an updates request.
 */
package com.dalvitor.pythiangames.data.modal

data class LatestUpdatesRequest(
    val contentType: String,
    val accessToken: String,
    val eventID: Int
)
