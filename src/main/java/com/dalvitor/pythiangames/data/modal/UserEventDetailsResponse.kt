/*
 * Holds an event-details reply: a numeric status, a message, and details that may be absent.
 */
package com.dalvitor.pythiangames.data.modal

data class UserEventDetailsResponse(
    val status: Int,
    val message: String,
    val data: UserEventDetails?
)
