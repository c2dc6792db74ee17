/*
 * Payload for pushing marathon progress, where Gson writes the four request values under the
 * capitalized keys given by their annotations.
 */
package com.dalvitor.pythiangames.data.modal

import com.google.gson.annotations.SerializedName

/**
 * The list field has no annotation, so Gson uses its field name as the key, and the list may be
 * null.
 */
data class PushProgressRequest(
    @SerializedName("AccessToken")
    val accessToken: String,
    @SerializedName("UserID")
    val userId: Int,
    @SerializedName("Authorization")
    val authorization: String,
    @SerializedName("Content-Type")
    val contentType: String,
    val list: List<MarathonProgress>?
)
