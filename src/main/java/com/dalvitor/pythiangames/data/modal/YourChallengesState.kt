/*
 * Screen state for the user's challenges: loading, a loaded list, or an error message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class YourChallengesState {
    object Loading : YourChallengesState()
    data class Success(val challenges: List<YourChallengeItem>) : YourChallengesState()
    data class Error(val message: String) : YourChallengesState()
}
