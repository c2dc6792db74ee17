/*
 * Wraps a history reply, whose list Gson reads from the JSON key "Data".
 */
package com.dalvitor.pythiangames.data.modal

import com.google.gson.annotations.SerializedName

data class HistoryResponse(
    val status: Int,
    val message: String,
    @SerializedName("Data") val data: List<HistoryItem>?
)
