/*
 * Wraps event data, which may be null, with a numeric status and a message.
 */
package com.dalvitor.pythiangames.data.modal

data class EventsResponse(
    val status: Int,
    val message: String,
    val data: Events?
)
