/*
 * Closed set of states: loading, success with possibly null events, or error with a message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class EventsState {
    object Loading : EventsState()
    data class Success(val events: Events?) : EventsState()
    data class Error(val message: String) : EventsState()
}
