/*
 * Handles text-field changes by storing the new text, then recomputing result by validating it
 * against prefix's current value.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.runtime.MutableState

class InputChangeHandler(
    val inputText: MutableState<String>,
    val prefix: MutableState<String>,
    val result: MutableState<String?>
)  : (String) -> Unit{
    override fun invoke(input: String) {

        inputText.value=input
        // This runs after the text update, so result matches the latest input.
        result.value=prefix.value.validateConfirmPassword(input)
    }
}
