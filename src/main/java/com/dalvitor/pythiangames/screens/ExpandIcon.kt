package com.dalvitor.pythiangames.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Displays an expand/collapse icon based on the expanded state.
 *
 * @param expanded The current expanded state.
 */
@Composable
fun ExpandIcon(expanded: MutableState<Boolean>) {
    // The icon points up while expanded and down while collapsed; the content description stays
    // the same in both states.
    Icon(
        imageVector = if (expanded.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
        contentDescription = "See Details"
    )
}
