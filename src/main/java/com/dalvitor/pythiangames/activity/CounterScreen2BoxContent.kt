/*
 * Defines a composable lambda with a ColumnScope receiver, so it can only be called inside a
 * Column-scoped parent such as a card body. It draws a fixed 150 by 150 dp box and centers its
 * content.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Card content: a centered 150x150 box holding a column
internal val CounterScreen2BoxContent: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .height(150.dp)
                .width(150.dp),
            contentAlignment = Alignment.Center

        ) {
            // The Box centers this column as a whole, while its own children stack from the top
            // and are centered horizontally.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            }
        }
}
