/*
 * Pairs a content type string with an access token for a demo-run request.
 */
package com.dalvitor.pythiangames.data.modal

data class DemoRunRequest(
    val contentType: String,
    val accessToken: String
)
