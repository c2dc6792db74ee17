/*
 * Immutable value holding an activity's title, description, integer duration and distance, and a
 * checked flag.
 */
package com.dalvitor.pythiangames.data.modal

data class ActivityItem(
    val title: String,
    val description: String,
    val duration: Int,
    val distance: Int,
    val checked: Boolean
)
