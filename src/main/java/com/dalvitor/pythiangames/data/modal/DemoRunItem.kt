/*
 * Serializable demo-run entry with a name, duration in seconds, distance in meters, an Int show
 * flag and a background image string.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class DemoRunItem(
    val demoName: String,
    val duratrionInSecond: Int,
    val distanceInMeters: Int,
    val isShowOnApp:Int,
    val bgImage:String
)
