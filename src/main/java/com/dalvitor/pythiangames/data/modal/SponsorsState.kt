/*
 * Closed set of three states: success with a nullable list, an error with a message, or loading.
 */
package com.dalvitor.pythiangames.data.modal

sealed class SponsorsState {
    data class Success(val sponsorsList: List<SponsorItem>?) : SponsorsState()
    data class Error(val message: String) : SponsorsState()
    object Loading : SponsorsState()
}
