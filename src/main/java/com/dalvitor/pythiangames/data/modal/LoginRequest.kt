/*
 * Holds the username, password and device identifier sent in one login request.
 */
package com.dalvitor.pythiangames.data.modal

data class LoginRequest(
    val username: String,
    val password: String ,
    val deviceIdentifier:String
)
