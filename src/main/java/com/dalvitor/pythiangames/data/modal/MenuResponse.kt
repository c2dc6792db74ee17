/*
 * Gson fills data from the capitalized "Data" key, so data may be null.
 */
package com.dalvitor.pythiangames.data.modal

import com.google.gson.annotations.SerializedName

data class MenuResponse(
    val status: Int,
    val message: String,
    @SerializedName("Data") val data: List<MenuItem>?
)
