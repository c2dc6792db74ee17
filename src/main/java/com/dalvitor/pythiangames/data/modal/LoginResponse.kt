/*
 * Carries a login reply's status code and message; its user data may be null.
 */
package com.dalvitor.pythiangames.data.modal

data class LoginResponse(
    val status: Int,
    val message: String,
    val data: LoginData?
)
