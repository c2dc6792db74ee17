/*
 * Describes one serializable menu entry: its title, position, click and new-tab behaviour, and
 * link.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class MenuItem(
    val menuTitle : String,
    val position : Int,
    val clickable : Boolean,
    val inNewTab : Boolean,
    val link : String
)
