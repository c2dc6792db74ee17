/*
 * Declares the fixed list of five bottom navigation entries in display order. Each entry passes
 * two strings and the filled and outlined variants of the same Material icon.
 */
package com.dalvitor.pythiangames.utils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Task
import androidx.compose.material.icons.filled.Whatsapp
import androidx.compose.material.icons.outlined.History as OutlinedHistory
import androidx.compose.material.icons.outlined.Home as OutlinedHome
import androidx.compose.material.icons.outlined.Notifications as OutlinedNotifications
import androidx.compose.material.icons.outlined.Task as OutlinedTask
import androidx.compose.material.icons.outlined.Whatsapp as OutlinedWhatsapp

import com.dalvitor.pythiangames.data.modal.BottomNavItem

/**
 * The first four entries use a bare lowercase word as their second string, while the fifth uses an
 * https link instead.
 */
val bottomNavItems = listOf(
    BottomNavItem(
        "Home",
        "home",
        Icons.Filled.Home,
        Icons.Outlined.OutlinedHome
    ),
    BottomNavItem(
        "Events",
        "events",
        Icons.Filled.Task,
        Icons.Outlined.OutlinedTask
    ),
    BottomNavItem(
        "Notification",
        "notification",
        Icons.Filled.Notifications,
        Icons.Outlined.OutlinedNotifications
    ),
    BottomNavItem(
        "History",
        "history",
        Icons.Filled.History,
        Icons.Outlined.OutlinedHistory
    ),
    BottomNavItem(
        "Support",
        "https://wa.me/+15550100000",
        Icons.Filled.Whatsapp,
        Icons.Outlined.OutlinedWhatsapp
    )
)
