package com.dalvitor.pythiangames.data.modal

/**
 * The user's challenges; data may be null even when status and message are present.
 */
data class YourChallengesResponse(
    val status: Int,
    val message: String,
    val data: List<YourChallengeItem>?
)
