/*
 * Carries status, message and an update list that may be null.
 */
package com.dalvitor.pythiangames.data.modal

data class LatestUpdatesResponse(
    val status: Int,
    val message: String,
    val data: List<LatestUpdatesItem>?
)
