/*
 * Pairs a content-type string with an access token as one immutable value.
 */
package com.dalvitor.pythiangames.data.modal

data class AdRequest(
    val contentType: String,
    val accessToken :String
)
