/*
 * Defines a public composable lambda with a ColumnScope receiver, to be passed as content to a
 * Column-scoped parent. It builds a padded, full-width column whose children are 10 dp apart and
 * centered horizontally.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card content: a column starting with the "Speed:" label row
val CounterScreen2SpeedRowContent: @Composable ColumnScope.() -> Unit = {

        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Full width with SpaceBetween puts the first child at the left edge and the last
            // child at the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // This is the row's only child, so SpaceBetween places it at the start.
                Text("Speed:", fontSize = 16.sp, fontWeight = FontWeight.Normal)

            }

        }
}
