/*
 * Pairs a status code with a message in the reply to a progress push.
 */
package com.dalvitor.pythiangames.data.modal

data class PushProgressResponse(
    val status: Int,
    val message: String
)
