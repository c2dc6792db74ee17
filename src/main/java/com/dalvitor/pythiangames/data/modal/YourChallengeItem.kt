/*
 * Describes one challenge record; dates, distance, speed, duration and coordinates stay as text,
 * while only isActive, eventID and dataSavingInSeconds are typed values.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every field appears in the input.
 */
@Serializable
data class YourChallengeItem(
    val activityID: String,
    val isActive: Boolean,
    val subGameName: String,
    val startGameDate: String,
    val endGameDate: String,
    val durationInSecondPerDay: String,
    val distance: String,
    val distanceUnit: String,
    val avgSpeed: String,
    val eventID: Int,
    val dataSavingInSeconds: Int,
    val eventName: String,
    val eventImage: String,
    val eventStartDate: String,
    val eventEndDate: String,
    val eventAddress: String,
    val landmark: String,
    val longitude: String,
    val latitude: String,
    val readMoreURL: String,
    val heading: String,
    val description: String,
    val backgroundImage: String
)
