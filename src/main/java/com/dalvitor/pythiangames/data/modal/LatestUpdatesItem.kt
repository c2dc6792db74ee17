/*
 * Serializable update entry pairing a numeric id with its text.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class LatestUpdatesItem(
    val id: Int,
    val latestUpdateText: String
)
