/*
 * Gson model of an ad reply, its ad list read from the "Data" key and possibly null.
 */
package com.dalvitor.pythiangames.data.modal

import com.google.gson.annotations.SerializedName

data class AdResponse(
    val status: Int,
    val message: String,
    @SerializedName("Data") val data: List<AdItem>?
)
