/*
 * Describes one ad's image, optional button and optional heading.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

/**
 * Lets kotlinx.serialization encode and decode this class by its property names.
 */
@Serializable
data class AdItem(
    val imgURL: String,
    val altText: String,
    val isButtonVisible: Int,
    val buttonURL: String,
    val buttonText: String,
    val isHeadingVisible: Int,
    val headingText: String,
    val headingTextDescription: String
)
