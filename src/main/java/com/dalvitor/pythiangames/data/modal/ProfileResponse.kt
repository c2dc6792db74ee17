/*
 * Holds a status code and message plus nullable UserData, so callers must handle a missing
 * payload.
 */
package com.dalvitor.pythiangames.data.modal

data class ProfileResponse(
    val status: Int,
    val message: String,
    val data: UserData?
)
