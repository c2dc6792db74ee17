/*
 * Groups five integer figures: start time, end time, duration, average speed and distance.
 */
package com.dalvitor.pythiangames.data.modal

data class TaskPerDay(val starttime:Int,
    val endtime:Int,
    val duration:Int,
    val avgspeed:Int,
    val distance:Int
    )
