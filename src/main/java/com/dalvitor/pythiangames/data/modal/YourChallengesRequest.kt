/*
 * Holds three string fields and an integer userid, without @Serializable.
 */
package com.dalvitor.pythiangames.data.modal

data class YourChallengesRequest(
    val contentType: String,
    val accessToken: String,
    val authorization: String,
    val userid: Int
)
