/*
 * Pairs a content type with an access token for a social media icon request.
 */
package com.dalvitor.pythiangames.data.modal

data class SocialMediaIconRequest(
    val contentType: String,
    val accessToken: String
)
