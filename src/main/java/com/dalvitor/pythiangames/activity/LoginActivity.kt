package com.dalvitor.pythiangames.activity

import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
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
class LoginActivity : AppCompatActivity() {
    @Inject
    lateinit var localDataSource: LocalUserDataSource
    
    private val mainViewModel: MainViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {

            val systemUiController = rememberSystemUiController()

            // Status bar is forced white on every composition, independent of the theme below.
            systemUiController.setStatusBarColor(Color.White)
            EmarathonTheme{
                // Held in remembered state so the id survives recomposition and setting it
                // recomposes LoginScreen with the real value.
                val androidId = remember { mutableStateOf("") }
                LaunchedEffect(Unit) {
                    // ANDROID_ID is read once after first composition; until then LoginScreen
                    // receives an empty string, so it must tolerate that initial value.
                    androidId.value = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                }
                LoginScreen(this@LoginActivity,mainViewModel,androidId.value) { loginData ->
                    lifecycleScope.launch {
                        saveLoginData(loginData,this@LoginActivity,this@LoginActivity)
                    }
                }
            }
        }
    }
}
