/*
 * Draws one tab per title, all reading and writing one shared selected-index state; clicking a tab
 * stores its index there, which recomposes the tabs so the matching one is marked selected and
 * drawn in the primary colour. Thin grey dividers separate neighbouring tabs.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Displays a list of tabs.
 *
 * @param tabs The list of tab titles.
 * @param selectingTab The currently selected tab index.
 */
@Composable
fun TabsContent(tabs: List<String>, selectingTab: MutableState<Int>) {
    // An empty list draws nothing; each title gets its own Row so its divider sits beside it.
    tabs.forEachIndexed { index, tab ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The click lambda is remembered per index, so recompositions reuse it.
            Tab(
                selected = selectingTab.value == index,
                onClick = remember(index) { { selectingTab.value = index } },
                text = {
                    Text(
                        text = tab,
                        color = if (selectingTab.value == index) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            Color.Black
                        },
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            )
            // lastIndex is size minus one, so with three tabs dividers follow indices 0 and 1
            // only, leaving no trailing divider.
            if (index < tabs.lastIndex) {
                VerticalDivider(
                    modifier = Modifier
                        .height(30.dp)
                        .width(1.dp)
                        .align(Alignment.CenterVertically),
                    color = Color.Gray
                )
            }
        }
    }
}
