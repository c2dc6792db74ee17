/*
 * Carries a content type, an access token and an optional event ID that defaults to null.
 */
package com.dalvitor.pythiangames.data.modal

data class SponsorsRequest (val contentType:String, val accessToken:String, val eventID:Int? = null)
