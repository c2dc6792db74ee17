/*
 * Closes the given drawer; suspends until DrawerState.close finishes, so call it from a coroutine.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.material3.DrawerState

suspend fun closeDrawerFromContent(drawerState: DrawerState) {
    drawerState.close()
}
