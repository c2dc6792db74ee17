/*
 * Serializable login result bundling tokens, user profile fields and game details.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    val access_token: String,
    val refresh_token: String,
    val userid: Int,
    val name: String,
    val gender: String,
    val noLocationMessage: String,
    val profileimage: String,
    val emailid: String,
    val contactno: String,
    val apihit: String,
    val gamedata: List<GameDetail>
)
