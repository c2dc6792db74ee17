/*
 * Opens the given drawer; since open() suspends, it must be called from a coroutine.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.material3.DrawerState

class DrawerOpenSuspend(private val drawerState: DrawerState) {
    suspend operator fun invoke(): Unit = drawerState.open()
}
