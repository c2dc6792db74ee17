/*
 * Floating action button slot: it watches the login flag on the activity's view model and renders
 * a button only while that flag is true.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

class FabContent(
    private val context: Context,
    private val activity: MainActivity
) {
    @Composable
    operator fun invoke() {
        // collectAsState subscribes to the flow, so the button appears or vanishes on
        // recomposition when the login state changes.
        val isUserLoggedIn = activity.mainViewModel.isUserLoggedIn.collectAsState().value
        if (isUserLoggedIn) {
            // Starts IndoorActivity, the indoor run screen, from the given context; nothing is shown at all for
            // logged-out users.
            FloatingActionButton(onClick = {
                context.startActivity(Intent(context, IndoorActivity::class.java))
            }) {
                // A null description leaves the icon without a spoken label.
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    }
}
