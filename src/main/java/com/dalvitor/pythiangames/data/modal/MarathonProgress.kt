package com.dalvitor.pythiangames.data.modal

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table row; id defaults to 0, so Room generates the key for rows built without one.
 */
@Entity(tableName = "marathon_progress")
data class MarathonProgress(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0, // primary key for location
    val eventid: Int,
    val activityid: Int,
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val distance : Int,
    val speed : Float
)
