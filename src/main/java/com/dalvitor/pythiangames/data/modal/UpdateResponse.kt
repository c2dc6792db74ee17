/*
 * Serializable result holding a status, a message, the showOnFront and forceUpdation flags, and
 * skipCount.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class UpdateResponse(val status:Int, val message:String, val showOnFront:Boolean, val forceUpdation:Boolean, val skipCount: Int)
