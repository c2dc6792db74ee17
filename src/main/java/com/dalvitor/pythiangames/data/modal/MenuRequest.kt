/*
 * Bundles the four string values sent together to request the menu.
 */
package com.dalvitor.pythiangames.data.modal

data class MenuRequest(
    val contentType: String,
    val accessToken: String,
    val forWhat: String,
    val authorization: String
)
