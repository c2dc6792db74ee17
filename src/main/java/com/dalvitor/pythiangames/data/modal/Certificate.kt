/*
 * Gson model of one issued certificate, with annotations mapping snake_case JSON keys to
 * camel-case properties.
 */
package com.dalvitor.pythiangames.data.modal

import com.google.gson.annotations.SerializedName

data class Certificate(
    @SerializedName("certificate_type")
    val certificateType: String,
    @SerializedName("certificate_link")
    val certificateLink: String,
    @SerializedName("certificate_thumb_image")
    val certificateThumbImage: String,
    @SerializedName("issued_date")
    val issuedDate: String,
    val eventname: String,
    val gamename: String,
    val subgamename:String,
    val groupname:String,
)
