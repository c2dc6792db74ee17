/*
 * Shows a Compose login form and passes a successful login on to saveLoginData. LoginActivity
 * reads the device's ANDROID_ID once and hands it to LoginScreen, along with the activity's
 * MainViewModel and the success callback. LoginScreen keeps the typed fields and error text in
 * remembered state and leaves the login call to LoginClickHandler. It reacts to
 * viewModel.loginState: Success forwards its userDetails and Error shows its message.
 * saveLoginData then stores the user, sets the login and API flags, and replaces this task with
 * MainActivity.
 */
package com.dalvitor.pythiangames.activity

import android.os.Bundle
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.data.modal.LoginState
import kotlin.jvm.internal.Ref
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {
    @Inject
    lateinit var localDataSource: LocalUserDataSource
    
    /**
     * Scoped to this activity, so the same view model instance survives configuration changes and
     * is the one LoginScreen observes.
     */
    private val mainViewModel: MainViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

            val systemUiController = rememberSystemUiController()

            // Runs on each recomposition of this content, so the status bar stays white.
            systemUiController.setStatusBarColor(Color.White)
            EmarathonTheme{
                // Starts empty, so the screen first composes with an empty device ID and
                // recomposes once the effect below fills it in.
                val androidId = remember { mutableStateOf("") }
                // Keyed on Unit, so the ID is read only on the first composition and not on every
                // recomposition.
                LaunchedEffect(Unit) {
                    androidId.value = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                }
                LoginScreen(this@LoginActivity,mainViewModel,androidId.value) { loginData ->
                    lifecycleScope.launch {
                        // saveLoginData suspends, so it runs in lifecycleScope, which cancels it
                        // if the activity is destroyed first. The activity serves as both its
                        // activity and its context argument.
                        saveLoginData(loginData,this@LoginActivity,this@LoginActivity)
                    }
                }
            }
        }
    }

    /**
     * Keeps the login in loginData and saves it as saveLoginData does (ComposeCallback 1).
     */
    suspend fun onLogin(data: LoginData, loginData: Ref.ObjectRef<LoginData?>) {
        loginData.element = data
        saveLoginData(data, this, this)
    }
}

/**
 * Username and password; LoginClickHandler checks them and logs in. A successful login is handed
 * to onLoginSuccess, a refused one shows the server's message.
 */
@Composable
fun LoginScreen(context: Context, viewModel: MainViewModel, deviceId: String, onLoginSuccess: (LoginData) -> Unit) {
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val error = remember { mutableStateOf("") }
    val state = viewModel.loginState
    // Keyed on state, so the block runs again only when loginState changes to a value unequal to
    // the previous one. A Success whose userDetails is null does nothing.
    LaunchedEffect(state) {
        when (state) {
            is LoginState.Success -> state.userDetails?.let(onLoginSuccess)
            is LoginState.Error -> error.value = state.message
            else -> {}
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Login", style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(username.value, { username.value = it }, label = { Text("Username") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(
            password.value, { password.value = it }, label = { Text("Password") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(), modifier = Modifier.fillMaxWidth()
        )
        // An empty message hides the error line.
        if (error.value.isNotEmpty()) Text(error.value, color = Color.Red)
        Spacer(Modifier.height(16.dp))
        val keyboard = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Disabled while Loading, so a second tap cannot start another request before the first
        // one settles. LoginClickHandler receives the field states so it can read the inputs and
        // write the error text.
        Button(
            onClick = LoginClickHandler(keyboard, focusManager, viewModel, deviceId, context, username, password, error),
            enabled = state !is LoginState.Loading,
            modifier = Modifier.fillMaxWidth()
        ) { Text("Login") }
        if (state is LoginState.Loading) CircularProgressIndicator()
    }
}
