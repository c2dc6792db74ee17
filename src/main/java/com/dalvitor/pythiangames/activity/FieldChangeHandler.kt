/*
 * Text-field change callback that stores each input in valueState and then sets errorState by
 * action. Actions 0 and 1 clear the error to an empty string, 2 uses validateName, and all other
 * actions check a mobile number.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.runtime.MutableState

class FieldChangeHandler(
    val valueState: MutableState<String>,
    val errorState: MutableState<String?>,
    val action: Int
) : Function1<String, Unit> {

    override fun invoke(input: String) {
        when (action) {
            0, 1 -> {
                valueState.value = input
                errorState.value = ""
            }
            2 -> {
                valueState.value = input
                errorState.value = validateName(input)
            }
            else -> {
                valueState.value = input
                errorState.value = when {
                    input.isEmpty() -> "Mobile number cannot be empty"
                    // Requires exactly ten digits: "98765" gets the length message, while valid
                    // input sets the error to null rather than to an empty string.
                    !input.matches(Regex("^[0-9]{10}$")) -> "Mobile number must be 10 digits"
                    else -> null
                }
            }
        }
    }
}
