package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dalvitor.pythiangames.data.modal.SharedViewModel
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.CoroutineScope

/**
 * Hosts the activity's Compose tree; all UI state below is remembered here and handed to the
 * effect and content helpers, so it survives recomposition but not activity recreation.
 */
internal class MainActivityOnCreateContent(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        val context: Context = LocalContext.current
        val navController: NavHostController = rememberNavController()
        val currentDestination: NavDestination? =
            navController.currentBackStackEntryAsState().value?.destination
        // Null until the navigation graph has a current destination.
        val currentRoute: String? = currentDestination?.route
        val updateChecked: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isForceUpdate: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        val preferences: SharedPreferences = remember { this.mainActivity.getPreferences(0) }
        // Restored from the activity's preferences
        val skipCount: MutableIntState =
            remember { mutableIntStateOf(preferences.getInt("skip_count", 0)) }
        val showDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        val showUpdateDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        val updateMessage: MutableState<String?> = remember { mutableStateOf<String?>(null) }
        SystemUiController.a(
            rememberSystemUiController(),
            Color.White
        )
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        val drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)
        val sharedViewModel: SharedViewModel = viewModel()
        // Always enabled, so every system back press goes to this handler instead of the default
        // activity behaviour.
        BackHandler(
            true,
            remember(navController, this.mainActivity) {
                MainActivityOnCreateBack(navController, this.mainActivity)
            }
        )
        // Keyed on the lifecycle owner: if the owner changes, the old effect is disposed before a
        // new one starts.
        DisposableEffect(
            LocalLifecycleOwner.current,
            remember(this.mainActivity, context) {
                MainActivityOnCreateDispose(context, this.mainActivity)
            }
        )
        // Keyed on Unit, so this runs once when the composition enters and is not restarted by
        // recomposition.
        LaunchedEffect(
            Unit,
            remember(this.mainActivity, context) {
                MainActivityOnCreateEffect(context, this.mainActivity)
            }
        )
        // Keyed on updateState, so this effect restarts whenever the view model publishes a new
        // update state, cancelling any run still in progress.
        LaunchedEffect(
            this.mainActivity.mainViewModel.updateState,
            remember(this.mainActivity) {
                MainActivityOnCreateUpdate(
                    this.mainActivity,
                    updateMessage,
                    skipCount,
                    showUpdateDialog,
                    updateChecked,
                    isForceUpdate,
                )
            }
        )
        EmarathonTheme {
            MainActivityOnCreateThemeContent(
                context,
                preferences,
                drawerState,
                skipCount,
                showDialog,
                updateMessage,
                showUpdateDialog,
                isForceUpdate,
                navController,
                this.mainActivity,
                sharedViewModel,
                currentRoute,
                coroutineScope
            ).invoke()
        }
    }
}
