/*
 * Wraps a status code, a message and a nullable list of SponsorItem entries.
 */
package com.dalvitor.pythiangames.data.modal

data class SponsorsResponse(val status: Int, val message: String, val data: List<SponsorItem>?)
