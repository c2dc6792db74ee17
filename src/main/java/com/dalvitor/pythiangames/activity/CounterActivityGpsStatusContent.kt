/*
 * Draws the top of the counter screen: an app bar with a back arrow and a title read from a shared
 * mutable string, and below it a strip that reports the GPS state. The strip's colour and text
 * both follow getLocationPending(activity) and are re-read on each recomposition. The strip
 * animates out once activity.isTimerStarted becomes true. A tap on the arrow is handed to
 * CounterActivityAction with code 0.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Implements a composable function type that takes an AnimatedVisibilityScope, so an instance can
 * be invoked straight from AnimatedVisibility's content lambda. The scope is accepted but not
 * used.
 */
private class CounterActivityGpsStatusContent(private val activity: CounterActivity): @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if(getLocationPending(activity)) {
                        Color.Cyan
                    }
                    else {
                        MaterialTheme.colorScheme.primary
                    }),
            contentAlignment = Alignment.Center
        ) {
            if(getLocationPending(activity)) {
                Text(
                    text     = "Acquiring GPS",
                    modifier = Modifier.padding(8.dp)
                )
            }
            else {
                Text(
                    text     = "GPS Signal Acquired",
                    modifier = Modifier.padding(8.dp),
                    color    = Color.White
                )
            }
        }
    }
}

/**
 * The run's title with a back arrow, and the GPS status strip until the timer starts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CounterActivityTopBar(activity: CounterActivity, runTypeTitle: MutableState<String>) {
    Column {
        TopAppBar(
            title = { Text(runTypeTitle.value) },
            navigationIcon = {
                IconButton(onClick = remember(activity) { CounterActivityAction(activity, 0) }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back arrow")
                }
            }
        )
        // A new content object is built on each composition and invoked with the visibility scope
        // as this. Hiding follows the timer-started flag only, not the GPS state.
        AnimatedVisibility(!activity.isTimerStarted.value) { CounterActivityGpsStatusContent(activity).invoke(this) }
    }
}
