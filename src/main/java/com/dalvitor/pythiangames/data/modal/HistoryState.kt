/*
 * Models a history load as Loading, Success with a nullable list, or Error.
 */
package com.dalvitor.pythiangames.data.modal

sealed class HistoryState {
    object Loading : HistoryState()
    data class Success(val historyList: List<HistoryItem>?) : HistoryState()
    data class Error(val message: String) : HistoryState()
}
