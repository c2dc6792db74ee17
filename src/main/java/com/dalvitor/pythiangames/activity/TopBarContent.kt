/*
 * Top bar slot: it reads the activity's login data for the profile name and image, then draws
 * MyTopBar and gives it a callback that opens the navigation drawer.
 */
package com.dalvitor.pythiangames.activity

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dalvitor.pythiangames.data.modal.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TopBarContent(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val sharedViewModel: SharedViewModel
) {

    @Composable
    operator fun invoke() {
        // Without login data, the bar shows the name User and an empty image string.
        val profileName = activity.loginDataState.value?.name ?: "User"
        val profileImage = activity.loginDataState.value?.profileimage ?: ""

        // The drawer callback launches in the held scope because opening the drawer suspends and a
        // click handler cannot.
        MyTopBar(
            profileImage,
            profileName,
            navController,
            { scope.launch { DrawerOpenSuspend(drawerState)() } },
            sharedViewModel,
            activity.mainViewModel
        )
    }
}
