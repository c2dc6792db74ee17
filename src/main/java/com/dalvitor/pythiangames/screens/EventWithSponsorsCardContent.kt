package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel

/**
 * Card body for an event: title, duration, address, a full-width action button and sponsors. Each
 * section has its own visibility state, so the caller can reveal them one at a time, in any order.
 */
class EventWithSponsorsCardContent(
    private val titleVisible: MutableState<Boolean>,
    private val durationVisible: MutableState<Boolean>,
    private val addressVisible: MutableState<Boolean>,
    private val buttonVisible: MutableState<Boolean>,
    private val sponsorsVisible: MutableState<Boolean>,
    private val event: EventItem?,
    private val context: Context,
    private val mainViewModel: MainViewModel,
    private val navController: NavController
): ComponentScopedContent() {

    @Composable
    override fun AnimatedVisibilityScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every section enters with a fade plus a 28-pixel upward slide. The offset is in
            // pixels, not dp, so it looks smaller on dense screens.
            AnimatedVisibility(
                visible = titleVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                // A null event still renders, and the string concatenation prints the word "null"
                // after each label.
                Text(text = "Game Name: " + event?.title, color = Color.Black, fontSize = 14.sp)
            }

            AnimatedVisibility(
                visible = durationVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                Text(text = "Duration: " + event?.startDate + " - " + event?.endDate, color = Color.Black, fontSize = 14.sp)
            }

            AnimatedVisibility(
                visible = addressVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                Text(
                    text = "Address: " + event?.address, color = Color.Black, fontSize = 12.sp
                )
            }

            // The spacer sits outside any AnimatedVisibility, so the 10.dp gap is always laid out,
            // even before the button appears.
            Spacer(modifier = Modifier.height(10.dp))

            AnimatedVisibility(
                visible = buttonVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                Button(
                    onClick = remember(event, context) {
                        OpenButtonUrlAction(
                            item = event,
                            context = context,
                            variant = 1
                        )
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The default label is used only when buttonText is null; an empty string
                    // shows an empty button.
                    Text(text = event?.buttonText ?: "Register Now")
                }
            }

            AnimatedVisibility(
                visible = sponsorsVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                SponsorsContent(
                    item = event,
                    viewModel = mainViewModel,
                    navController = navController
                )
            }
        }
    }
}
