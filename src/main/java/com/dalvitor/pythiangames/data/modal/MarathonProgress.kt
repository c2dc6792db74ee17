package com.dalvitor.pythiangames.data.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table row; id defaults to 0, so rows built without an id share that key.
 */
@Entity
data class MarathonProgress(
    @PrimaryKey
    val id: Int = 0, // primary key for location
    val eventid: Int,
    val activityid: Int,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val distance : Int,
    val speed : Float
)
