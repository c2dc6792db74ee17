/*
 * Holds one event's display, location, timing and link details, all as required non-null values,
 * with coordinates, dates and participant count kept as text.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

/**
 * The generated serializer needs every field present in input, since none has a default.
 */
@Serializable
data class EventItem(
    val eventID: Int,
    val title: String,
    val image: String,
    val alt: String,
    val startDate: String,
    val endDate: String,
    val address: String,
    val landmark: String,
    val longitude: String,
    val latitude: String,
    val readMoreURL: String,
    val heading: String,
    val description: String,
    val totalParticipants: String,
    val buttonText: String,
    val buttonURL: String
)
