/*
 * Closes the drawer the same way, suspending until DrawerState.close returns.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.material3.DrawerState

suspend fun closeDrawerFromMenu(drawerState: DrawerState) {
    drawerState.close()
}
