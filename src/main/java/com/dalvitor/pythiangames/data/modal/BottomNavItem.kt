/*
 * Bottom navigation entry pairing a label and route with its active and inactive icons.
 */
package com.dalvitor.pythiangames.data.modal

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(
    val name: String,
    val route: String,
    val activeIcon: ImageVector,
    val inactiveIcon: ImageVector
)
