/*
 * Renders an event's title as a centred large heading, preceded by a 20 dp spacer.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.data.modal.EventItem

class EventTitleItem(private val event: EventItem) {
    @Composable
    operator fun invoke() {
        Spacer(modifier = Modifier.height(20.dp))
        // Full width is needed so that TextAlign.Center centres the text across the row, not just
        // within the text's own measured width.
        Text(
            text = event.title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
