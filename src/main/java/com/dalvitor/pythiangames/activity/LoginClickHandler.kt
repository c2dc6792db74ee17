/*
 * Acts as a login button callback that checks the username and then the password held in Compose
 * state, reporting the first empty field through the error state and otherwise starting the view
 * model's login with the device id and context.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.dalvitor.pythiangames.data.modal.MainViewModel

class LoginClickHandler(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val viewModel: MainViewModel,
    val deviceId: String,
    val context: Context,
    val usernameState: MutableState<String>,
    val passwordState: MutableState<String>,
    val errorState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        if (usernameState.value.isNotEmpty()) {
            if (passwordState.value.isNotEmpty()) {
                // Keyboard and focus are dismissed only on this path, just before the request
                // starts; an empty field leaves both in place so the user can keep typing.
                keyboardController?.hide()
                focusManager.clearFocus()
                viewModel.login(usernameState.value, passwordState.value, deviceId, context)
            } else {
                errorState.value = "Password cannot be empty"
            }
        } else {
            errorState.value = "Username cannot be empty"
        }
    }
}
