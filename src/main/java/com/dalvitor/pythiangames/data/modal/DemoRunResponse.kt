/*
 * Wraps demo-run entries with a status and message; the list may be null.
 */
package com.dalvitor.pythiangames.data.modal

data class DemoRunResponse(
    val status: Int,
    val message: String,
    val data: List<DemoRunItem>?
)
