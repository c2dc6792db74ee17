package ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A Spacer height dp tall; app/icons/IconPathBuilders.addVerticalSpacer is its compiled form.
 */
@Composable
fun addVerticalSpacer(height: Int, modifier: Modifier) = Spacer(modifier.height(height.dp))
