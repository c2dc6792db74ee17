/*
 * Holds a status number, a message and a list of MarathonItem entries that may be null.
 */
package com.dalvitor.pythiangames.data.modal

data class ActivitiesResponse(
    val status: Int,
    val message: String,
    val data: List<MarathonItem> ?
)
