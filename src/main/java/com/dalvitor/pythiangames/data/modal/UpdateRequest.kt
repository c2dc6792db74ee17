/*
 * Serializable payload of an access token, an app build number, an app version string and mstry.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class UpdateRequest(val accessToken:String, val appBuild:Int,val appVersion:String,val mstry:Int)
