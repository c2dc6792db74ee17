package com.dalvitor.pythiangames.data.modal

/**
 * Data may be null, separately from an empty list, so callers must handle both.
 */
data class HistoryResponse(
    val status: Int,
    val message: String,
    val Data: List<HistoryItem>?
)
