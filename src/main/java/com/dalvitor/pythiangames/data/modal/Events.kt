/*
 * Splits events into upcoming and previous lists, either of which may be null.
 */
package com.dalvitor.pythiangames.data.modal

data class Events(
    val upcoming: List<EventItem>?,
    val previous: List<EventItem>?
)
