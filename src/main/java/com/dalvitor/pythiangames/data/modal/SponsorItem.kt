/*
 * A serializable sponsor record with name, website, logo address and an integer priority.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class SponsorItem(
    val id: Int,
    val name: String,
    val website: String,
    val logoURL: String,
    val priority: Int
)
