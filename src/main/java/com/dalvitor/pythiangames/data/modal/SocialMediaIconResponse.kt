/*
 * Holds a status, a message and an icon list that may be null.
 */
package com.dalvitor.pythiangames.data.modal

data class SocialMediaIconResponse(
    val status: Int,
    val message: String,
    val data: List<IconItem>?
)
