/*
 * Describes one history record, with its event and subgame, location, timestamp, distance, speed
 * and status.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

/**
 * Every field, including coordinates and numeric values, is kept as a String.
 */
@Serializable
data class HistoryItem(
    val date: String,
    val eventName: String,
    val eventFDate: String,
    val eventTDate: String,
    val subGame: String,
    val longitude: String,
    val latitude: String,
    val timeStamp: String,
    val distance: String,
    val speed: String,
    val status: String
)
