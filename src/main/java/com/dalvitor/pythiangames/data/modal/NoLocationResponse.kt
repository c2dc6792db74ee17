/*
 * Wraps a status and message with a payload that may be null.
 */
package com.dalvitor.pythiangames.data.modal

data class NoLocationResponse (
    val status: Int,
    val message: String,
    val data: NoLocationItem?
)
