/*
 * Shows a list of certificates for the user whose login data is stored locally. On first
 * composition it loads that login data on the IO dispatcher and, if any exists, asks MainViewModel
 * to fetch certificates with the stored user id and access token. The screen then draws from the
 * view model's certificateState, showing a loading screen, an error text, a no-data message or a
 * scrolling list of CertificateCard items. A session-expired flag on the same view model adds a
 * logout dialog on top, and the Back button finishes the activity.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dalvitor.pythiangames.data.modal.Certificate
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.CertificatesState
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.dalvitor.pythiangames.widget.CustomDialog
import com.dalvitor.pythiangames.widget.LoadingFullScreen
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the injected fields, so they can be used from onCreate onward, which is where
 * setContent runs.
 */
@AndroidEntryPoint class CertificatesActivity : Hilt_CertificatesActivity() {

    @Inject lateinit var localDataSource: LocalUserDataSource
    
    /**
     * The viewModels delegate keeps this view model across configuration changes, so fetched state
     * outlives a recreated activity even though the fetch below runs again.
     */
    val mainViewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val systemUiController = rememberSystemUiController()
            // Both status and navigation bars are set to white each time this content composes.
            systemUiController.setSystemBarsColor(Color.White)

            val context = LocalContext.current

            // The Unit key makes this effect start once when the content enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                withContext(Dispatchers.IO) {
                    // load runs on the IO dispatcher to keep storage access off the main thread;
                    // getCertificates is also called from that dispatcher.
                    val loginData = localDataSource.load()

                    // With no stored login data nothing is requested, so certificateState stays at
                    // whatever value the view model started with.
                    loginData?.let {
                        mainViewModel.getCertificates(it.userid, it.access_token, context)
                    }                }
            }

            EmarathonTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // finish closes this activity and returns to the one below it in the
                            // back stack.
                            TextButton(
                                onClick = { finish() }
                            ) {
                                Text("Back")
                            }
                        }
                    },
                    content = { contentPadding ->
                        Box(
                            modifier = Modifier
                                .padding(contentPadding)
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {

                            // Comparing with true treats a null value as not expired. The dialog
                            // is drawn in the same Box as the state content, so it appears
                            // together with whichever branch below is shown.
                            if (mainViewModel.sessionExpired.value == true) {
                                CustomDialog(
                                    title = "Session Expired",
                                    subMessage = "Your session has been expired please login again to continue.",
                                    buttonText = "Logout",
                                    onPositiveAction = ActivityAction(0, this@CertificatesActivity, context)
                                )
                            }

                            // Binding the state to a local lets each branch read that subtype's
                            // own fields, such as message or certificates, through the smart cast.
                            when (val state = mainViewModel.certificateState) {
                                is CertificatesState.Loading -> {
                                    LoadingFullScreen("Fetching certificates")
                                }
                                is CertificatesState.Error -> {
                                    Text(
                                        text = state.message,
                                        modifier = Modifier.padding(16.dp).fillMaxWidth(),
                                        color = Color.Gray,
                                        textAlign = TextAlign.Center
                                    )
                                }
                                is CertificatesState.NoData -> {
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = state.message,
                                            modifier = Modifier.padding(16.dp),
                                            color = Color.Gray,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                                is CertificatesState.Success -> {
                                    LazyColumn(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .padding(horizontal = 20.dp)
                                    ) {
                                        // orEmpty turns a null list into an empty one, so a
                                        // Success state with no list renders an empty column
                                        // rather than the NoData message.
                                        items(state.certificates.orEmpty()) { certificate ->
                                            Spacer(modifier = Modifier.height(10.dp))

                                            // With a 10 dp spacer above and below each card,
                                            // neighbouring cards sit 20 dp apart, while the first
                                            // and last have 10 dp to the list edges.
                                            CertificateCard(
                                                certificate = certificate,
                                                activityContext = context
                                            )

                                            Spacer(modifier = Modifier.height(10.dp))
                                        }
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * One certificate; a tap opens it in CertificatePreviewActivity (ActivityAction 1).
 */
@Composable
fun CertificateCard(certificate: Certificate, activityContext: Context) {
    // The value ActivityAction returns is passed as onClick, so it must be a no-argument function.
    // Keying remember on certificate keeps the same click handler across recompositions and builds
    // a new one only when a different certificate is shown.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = remember(certificate) { ActivityAction(activityContext, certificate, 1) })) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(certificate.eventname, style = MaterialTheme.typography.titleMedium)
            // The line joins gamename and subgamename with a space, then a comma and groupname, so
            // an empty subgamename leaves a space right before the comma.
            Text("${certificate.gamename} ${certificate.subgamename}, ${certificate.groupname}", color = Color.Gray)
            Text("Issued ${certificate.issuedDate} (${certificate.certificateType})", color = Color.Gray)
        }
    }
}
