package com.dalvitor.pythiangames.data.modal

/**
 * Data may be null, so callers must handle a missing list separately from an empty one.
 */
data class MenuResponse(
    val status: Int,
    val message: String,
    val Data: List<MenuItem>?
)
