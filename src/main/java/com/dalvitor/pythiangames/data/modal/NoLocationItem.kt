/*
 * Serializable notice text with a numeric button flag and the button's label.
 */
package com.dalvitor.pythiangames.data.modal

import kotlinx.serialization.Serializable

@Serializable
data class NoLocationItem(
	val message: String,
	val isButtonShow: Int,
	val buttonText: String,
)
