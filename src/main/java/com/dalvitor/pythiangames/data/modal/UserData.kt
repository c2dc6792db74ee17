/*
 * Carries one user's profile and activity totals as one serializable value.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every field present.
 */
@Serializable
data class UserData(
    val name: String,
    val profilePic: String,
    val gender: String,
    val age: String,
    val contactNo: String,
    val emailID: String,
    val height:String,
    val weight:String,
    val distanceInMeters: String,
    val durationInMinutes: String,
    val totalCaloriesBurn: Double,
)
