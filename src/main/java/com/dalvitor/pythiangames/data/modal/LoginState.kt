/*
 * Models login as one of four states: idle, loading, success or error.
 */
package com.dalvitor.pythiangames.data.modal

sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    data class Success(val userDetails: LoginData?) : LoginState()
    data class Error(val message: String) : LoginState()
}
