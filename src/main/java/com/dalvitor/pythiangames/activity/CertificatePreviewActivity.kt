package com.dalvitor.pythiangames.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Full-screen preview of a certificate; the caller supplies "type" and "link" extras, and both are
 * handed unchanged to CertificatePreviewScreen.
 */
class CertificatePreviewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "type" extra falls back to "PDF", so the screen always receives a non-null
        // type.
        val type = intent.getStringExtra("type") ?: "PDF"
        // A missing "link" extra becomes an empty string rather than null;
        // CertificatePreviewScreen receives it as-is.
        val link = intent.getStringExtra("link") ?: ""
        setContent {
            val systemUiController = rememberSystemUiController()
            // Runs on every recomposition, keeping the status and navigation bars white while this
            // screen is shown.
            systemUiController.setSystemBarsColor(Color.White)
            EmarathonTheme() {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The top bar's only action closes this activity and returns to the
                            // previous screen; its content slot is empty.
                            TextButton(
                                onClick = {
                                    finish()
                                }
                            ) {

                            }
                        }
                    }
                ) { contentPadding ->
                    CertificatePreviewScreen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(contentPadding),
                        type = type,
                        link = link,
                        certificatePreviewActivity = this
                    )
                }
            }
        }
    }
}
