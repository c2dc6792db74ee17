/*
 * Sign-up form in Compose with four fields (name, mobile number, password and its confirmation),
 * each backed by a text state and an error state held with remember. SignupField draws one field
 * and its error line. The field's changes go to a handler that receives that field's two states.
 * The confirmation handler also receives the password state, and the submit button receives all
 * eight states. validateName, validatePassword and validateConfirmPassword each return an error
 * text, or null when the input passes.
 */
package com.dalvitor.pythiangames.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme

/**
 * Sign-up: name, mobile number and password, checked field by field (FieldChangeHandler,
 * InputChangeHandler) and on submit (SignupSubmitAction), which opens OtpActivity.
 */
class SignupActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EmarathonTheme {
                // Held with remember, not rememberSaveable, so typed text and errors survive
                // recomposition but not the activity being recreated.
                val name = remember { mutableStateOf("") }
                val nameError = remember { mutableStateOf<String?>(null) }
                val phone = remember { mutableStateOf("") }
                val phoneError = remember { mutableStateOf<String?>(null) }
                val password = remember { mutableStateOf("") }
                val passwordError = remember { mutableStateOf<String?>(null) }
                val confirm = remember { mutableStateOf("") }
                val confirmError = remember { mutableStateOf<String?>(null) }
                Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center) {
                    Text("Sign up", style = MaterialTheme.typography.headlineMedium)
                    // The handler is remembered without keys and built once; it stays correct
                    // because the states it holds are the same remembered objects.
                    SignupField("Name", name, nameError, remember { FieldChangeHandler(name, nameError, 2) })
                    SignupField("Mobile number", phone, phoneError, remember { FieldChangeHandler(phone, phoneError, 3) })
                    SignupField("Password", password, passwordError, remember { FieldChangeHandler(password, passwordError, 0) }, true)
                    // This handler also gets the password state, so a changed confirmation can be
                    // compared with the password as it stands at that moment.
                    SignupField("Confirm password", confirm, confirmError, remember { InputChangeHandler(confirm, password, confirmError) }, true)
                    // Unlike the field handlers, the submit action is not remembered: it is
                    // rebuilt on every recomposition, over the same state objects.
                    Button(
                        onClick = SignupSubmitAction(this@SignupActivity, name, nameError, phone, phoneError, password, passwordError, confirm, confirmError),
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Sign up") }
                }
            }
        }
    }
}

@Composable
private fun SignupField(label: String, value: MutableState<String>, error: MutableState<String?>, onChange: (String) -> Unit, secret: Boolean = false) {
    // An empty error string counts as no error, just as null does.
    OutlinedTextField(
        value.value, onChange, label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
        isError = !error.value.isNullOrEmpty(),
        visualTransformation = if (secret) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None
    )
    // The error text appears under the field only when it is non-empty, which matches isError
    // above.
    error.value?.takeIf { it.isNotEmpty() }?.let { Text(it, color = Color.Red) }
}

/**
 * Blank covers empty and whitespace-only input, so "   " is rejected.
 */
fun validateName(name: String): String? = if (name.isBlank()) "Name cannot be empty" else null

/**
 * Empty is checked first so it gets its own message. After that, fewer than 6 characters fails:
 * "abc12" (5) is rejected and "abc123" passes.
 */
fun validatePassword(password: String): String? = when {
    password.isEmpty() -> "Password cannot be empty"
    password.length < 6 -> "Password must be at least 6 characters"
    else -> null
}

/**
 * Called on the password with the confirmation as argument. Emptiness is checked before mismatch,
 * so an empty confirmation reports "cannot be empty" even when the password is empty too.
 */
fun String.validateConfirmPassword(confirmPassword: String): String? = when {
    confirmPassword.isEmpty() -> "Confirm password cannot be empty"
    confirmPassword != this -> "Passwords do not match"
    else -> null
}
