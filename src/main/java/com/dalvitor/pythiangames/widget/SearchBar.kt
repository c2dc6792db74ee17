/*
 * A stateless search field. It shows searchQuery and reports every edit through
 * onSearchQueryChange, so the caller must store the new text and pass it back in, or typed
 * characters won't appear.
 */
package com.dalvitor.pythiangames.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Rounded text field for a search query; placeholder defaults to "Search", and a clear button
 * shows when onClear is given.
 */
@Composable
fun RoundedSearchBar(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    placeholder: String?,
    onClear: (() -> Unit)?
) {
    // Without onClear the trailing slot is null, so no clear button takes space.
    // RoundedCornerShape(50) rounds each corner by half the height, giving pill-shaped ends, and
    // singleLine keeps Enter from adding lines.
    OutlinedTextField(
        value = searchQuery,
        onValueChange = onSearchQueryChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        placeholder = { Text(placeholder ?: "Search") },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = "Search") },
        trailingIcon = onClear?.let { { IconButton(onClick = it) { Icon(Icons.Default.Clear, contentDescription = "Clear") } } },
        singleLine = true,
        shape = RoundedCornerShape(50)
    )
}
