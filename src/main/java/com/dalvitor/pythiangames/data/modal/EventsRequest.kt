/*
 * Pairs a content type with an access token, both kept as plain strings.
 */
package com.dalvitor.pythiangames.data.modal

data class EventsRequest(
    val contentType : String,
    val accessToken : String
)
