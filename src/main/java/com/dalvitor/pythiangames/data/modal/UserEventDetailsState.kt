/*
 * Represents an event-details load as Loading, Success or Error, with Error carrying a message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class UserEventDetailsState {
    object Loading : UserEventDetailsState()
    /**
     * Success can still hold null data, so consumers must handle a missing result here too.
     */
    data class Success(val data: UserEventDetails?) : UserEventDetailsState()
    data class Error(val message: String) : UserEventDetailsState()
}
