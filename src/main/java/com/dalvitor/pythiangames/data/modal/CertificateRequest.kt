/*
 * Gson model whose JSON keys copy HTTP header names such as Content-Type and Authorization, plus a
 * numeric user id.
 */
package com.dalvitor.pythiangames.data.modal

import com.google.gson.annotations.SerializedName

data class CertificateRequest(
    @SerializedName("Content-Type")
    val contentType: String,

    @SerializedName("Access-Token")
    val token: String,

    @SerializedName("userid")
    val userID: Int,

    @SerializedName("Authorization")
    val authorization: String
)
