package com.dalvitor.pythiangames.activity

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.dalvitor.pythiangames.data.modal.BottomNavItem

// Icon of a bottom navigation item: active icon and white tint when selected, otherwise inactive icon and gray tint.
class BottomBarIcon(
    private val selected: Boolean,
    private val item: BottomNavItem
) {
    /**
     * Called as a composable function, so an instance works anywhere an icon lambda is expected.
     */
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (selected) item.activeIcon else item.inactiveIcon,
            contentDescription = item.name,
            tint = if (selected) Color.White else Color.Gray
        )
    }
}
