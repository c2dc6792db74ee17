/*
 * Holds one marathon activity record as plain data, with its event, start and end times and
 * per-day task details.
 */
package com.dalvitor.pythiangames.data.modal

data class MarathonItem(
    val activityid: Int,
    val status: String,
    val eventid: Int,
    val eventname: String,
    val gamename: String,
    val title: String,
    val description: String,
    val duration: Int,
    val starttime: Long,
    val endtime: Long,
    val flag: Int,
    val taskperday: TaskPerDay,
    )
