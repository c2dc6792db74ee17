/*
 * Draws one centred button for an event. Its click handler is whatever OpenButtonUrlAction returns
 * when given the event, the context and 0.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalvitor.pythiangames.data.modal.EventItem

class EventRegisterItem(private val event: EventItem, private val context: Context) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Button(
                onClick = OpenButtonUrlAction(event, context, 0)
            ) {
                // A null buttonText falls back to the fixed label, so events without their own
                // text still get a labelled button.
                val buttonText = event.buttonText ?: "Register now"
                Text(buttonText)
            }
        }
    }
}
