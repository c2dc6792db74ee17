/*
 * Loading, success or error states for loading latest updates.
 */
package com.dalvitor.pythiangames.data.modal

sealed class LatestUpdatesState {
    object Loading : LatestUpdatesState()
    /**
     * Success may still hold a null list.
     */
    data class Success(val updates: List<LatestUpdatesItem>?) : LatestUpdatesState()
    data class Error(val message: String) : LatestUpdatesState()
}
