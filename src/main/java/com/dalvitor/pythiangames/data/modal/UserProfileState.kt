/*
 * Represents a user profile load as Loading, Success with a possibly null profile, or Error with a
 * message.
 */
package com.dalvitor.pythiangames.data.modal

sealed class UserProfileState {
    object Loading : UserProfileState()
    data class Success(val profile: UserData?) : UserProfileState()
    data class Error(val message: String) : UserProfileState()
}
