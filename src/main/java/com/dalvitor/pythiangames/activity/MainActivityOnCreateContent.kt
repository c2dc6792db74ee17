/*
 * Builds the activity's Compose root. It creates the remembered UI state, wires back handling, a
 * lifecycle-keyed disposable effect and two launched effects to the activity, then passes those
 * state holders to MainActivityOnCreateThemeContent inside EmarathonTheme. The theme content lays
 * out a modal drawer around a Scaffold with a top bar, bottom bar, FAB and a NavHost whose graph
 * comes from NavGraphSetup. The same MutableState objects are shared by the update effect, the nav
 * graph and the dialogs, so a write in one triggers recomposition of the others. The logout, exit,
 * session-expiry and update dialogs appear only when their state flags are set.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dalvitor.pythiangames.data.modal.AppUpdateState
import com.dalvitor.pythiangames.data.modal.SharedViewModel
import com.dalvitor.pythiangames.data.modal.UpdateResponse
import com.dalvitor.pythiangames.ui.theme.EmarathonTheme
import com.dalvitor.pythiangames.widget.ConfirmDialog
import com.dalvitor.pythiangames.widget.WarningDialog
import com.dalvitor.pythiangames.widget.updateDialog
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.CoroutineScope

/**
 * Holds only the activity. invoke must run inside a composition, because the values it creates are
 * remembered against that call site.
 */
internal class MainActivityOnCreateContent(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke() {
        val context: Context = LocalContext.current
        // currentBackStackEntryAsState makes this function recompose on each navigation, which
        // keeps currentRoute in step with the back stack. The route is null until the graph has a
        // destination.
        val navController: NavHostController = rememberNavController()
        val currentDestination: NavDestination? =
            navController.currentBackStackEntryAsState().value?.destination
        val currentRoute: String? = currentDestination?.route
        // updateChecked and isForceUpdate are passed only to MainActivityOnCreateUpdate here;
        // nothing else in this file reads them.
        val updateChecked: MutableState<Boolean> = remember { mutableStateOf(false) }
        val isForceUpdate: MutableState<Boolean> = remember { mutableStateOf(false) }
        // getPreferences(0) opens the activity's own preferences file in private mode. remember
        // keeps one instance across recompositions, and that instance later goes to the nav graph
        // and to the update dialog's actions.
        val preferences: SharedPreferences = remember { this.mainActivity.getPreferences(0) }
        // Restored from the activity's preferences
        val skipCount: MutableIntState =
            remember { mutableIntStateOf(preferences.getInt("skip_count", 0)) }
        // Passed on as logoutDialogShown: while it is true, the logout ConfirmDialog is composed.
        val showDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        val showUpdateDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Starts as null. The update dialog dereferences it with !!, so a response must be stored
        // before showUpdateDialog is true while updateState is a Success.
        val updateMessage: MutableState<UpdateResponse?> = remember { mutableStateOf<UpdateResponse?>(null) }
        // Starts at 0 and is read and written only through NavGraphSetup.
        val navigationState: MutableState<Int> = remember { mutableStateOf(0) }
        // This is not inside an effect, so it runs on every recomposition and sets the white
        // status bar again each time.
        rememberSystemUiController().setStatusBarColor(Color.White)
        // Scope tied to this composition; it is handed to the drawer content and top bar, and its
        // coroutines are cancelled when the content leaves composition.
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        // Starts closed. Because drawer gestures are disabled below, the drawer moves only through
        // code that holds this drawerState.
        val drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed)
        // viewModel() scopes SharedViewModel to the nearest ViewModelStoreOwner, so the instance
        // outlives recompositions and configuration changes of that owner.
        val sharedViewModel: SharedViewModel = viewModel()
        // Enabled is the constant true, so every system back press goes to the ActivityAction
        // callback instead of the default back dispatch. The callback is rebuilt only if
        // navController or the activity changes.
        BackHandler(
            true,
            remember(navController, this.mainActivity) {
                ActivityAction(4, navController, this.mainActivity)
            }
        )
        // Keyed on the lifecycle owner. If the owner changes, the previous result is disposed and
        // ComposeCallback runs again. The cast adapts the callback to the lambda type that
        // DisposableEffect expects.
        DisposableEffect(
            LocalLifecycleOwner.current,
            remember(this.mainActivity, context) {
                ComposeCallback(3, context, this.mainActivity) as DisposableEffectScope.() -> DisposableEffectResult
            }
        )
        // The Unit key means this effect starts once, when the content enters composition, and
        // recomposition never restarts it.
        LaunchedEffect(
            Unit,
            remember(this.mainActivity, context) {
                MainActivityOnCreateEffect(context, this.mainActivity)
            }
        )
        // Restarts whenever updateState is unequal to its previous value, which cancels the
        // running MainActivityOnCreateUpdate first. The holders it receives are the same ones that
        // the update dialog below reads.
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
            // A new MainActivityOnCreateThemeContent is built on each recomposition and invoked at
            // once, with skipCount passed as tabIndex. A null currentRoute, as before the first
            // destination exists, becomes "home".
            MainActivityOnCreateThemeContent(
                drawerState = drawerState,
                activity = this.mainActivity,
                scope = coroutineScope,
                context = context,
                navController = navController,
                logoutDialogShown = showDialog,
                viewModel = sharedViewModel,
                route = currentRoute ?: "home",
                updateResponse = updateMessage,
                prefs = preferences,
                navigationState = navigationState,
                tabIndex = skipCount,
                updateDialogShown = showUpdateDialog
            ).invoke()
        }
    }
}

/**
 * Keeps no state of its own. Every constructor value is a holder or object owned by
 * MainActivityOnCreateContent, so rebuilding this class on each recomposition loses nothing.
 */
internal class MainActivityOnCreateThemeContent(
    private val drawerState: DrawerState,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val context: Context,
    private val navController: NavHostController,
    private val logoutDialogShown: MutableState<Boolean>,
    private val viewModel: SharedViewModel,
    private val route: String,
    private val updateResponse: MutableState<UpdateResponse?>,
    private val prefs: SharedPreferences,
    private val navigationState: MutableState<Int>,
    private val tabIndex: MutableIntState,
    private val updateDialogShown: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // With gesturesEnabled = false, swipes neither open nor close the drawer. The drawer
        // content receives the same drawerState, scope and logoutDialogShown as the rest of the
        // screen.
        ModalNavigationDrawer(drawerContent = {
            MainActivityDrawerContent(
                activity,
                scope, drawerState, context, navController, logoutDialogShown
            ).Content()
        },
            drawerState = drawerState,
            gesturesEnabled = false,
            content = {
                Scaffold(modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background), topBar = {
                    TopBarContent(
                        activity,
                        navController,
                        scope,
                        drawerState,
                        viewModel
                    )()
                }, bottomBar = {
                    BottomBarContent(context, route, navController, activity)()
                }, floatingActionButton = {
                    FabContent(context, activity)()
                }) { paddingValues ->
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The keys leave out updateResponse, navigationState, tabIndex and
                        // updateDialogShown. These are the same remembered objects on every
                        // recomposition, so the cached builder never holds an outdated holder.
                        val dynamicContent = remember(
                            context,
                            activity,
                            prefs,
                            navController,
                            viewModel
                        ) {
                            NavGraphSetup(
                                context,
                                activity,
                                updateResponse,
                                navigationState,
                                prefs,
                                navController,
                                viewModel,
                                tabIndex,
                                updateDialogShown
                            )
                        }

                        // The start destination is fixed at "home"; route only marks the current tab.
                        NavHost(
                            navController = navController,
                            startDestination = "home",
                            builder = dynamicContent
                        )

                        if (logoutDialogShown.value) {
                            ConfirmDialog(
                                "Logout",
                                "Are you sure you want to logout?",
                                "Logout",
                                remember(activity, context) {
                                    // Both logout paths use LogoutAction with the same activity
                                    // and context and differ only by the integer argument, 0 here
                                    // and 1 for session expiry.
                                    LogoutAction(activity, context, 0)
                                },
                                remember {
                                    // Remembered without keys because logoutDialogShown is one
                                    // remembered holder for the whole composition.
                                    MutableStateAction(logoutDialogShown, 2)
                                }
                            )
                        }

                        if (activity.isReadyState.value) {
                            // Composed whenever isReadyState is true. Both buttons use
                            // MainActivityFinishAction and differ only by its integer argument, 0
                            // or 1.
                            ConfirmDialog(
                                "Exit app",
                                "Are you sure you want to exit the app?",
                                "Exit",
                                remember(activity) {
                                    MainActivityFinishAction(activity, 0)
                                },
                                remember(activity) {
                                    MainActivityFinishAction(activity, 1)
                                }
                            )
                        }

                        // Comparing with == true means a null sessionExpired value shows no
                        // dialog.
                        if (activity.mainViewModel.sessionExpired.value == true) {
                            WarningDialog(
                                "Session Expired",
                                "Your session has been expired please login again to continue.",
                                "Logout",
                                remember(activity, context) {
                                    LogoutAction(activity, context, 1)
                                }
                            )
                        }
                    }

                    // The update prompt is drawn on top of the content, outside the Box
                    if (updateDialogShown.value && (activity.mainViewModel.updateState as? AppUpdateState.Success) != null) {
                        // This branch expects updateResponse to hold a value whenever
                        // updateDialogShown is true and updateState is a Success. The second
                        // argument is the negated forceUpdation, so a forced update passes false.
                        updateDialog(
                            updateResponse.value!!.message,
                            !updateResponse.value!!.forceUpdation,
                            remember(activity) {
                                LogoutClickAction(activity, updateResponse, updateDialogShown, 3)
                            },
                            remember(prefs) {
                                // This action gets tabIndex, which was restored from "skip_count",
                                // together with prefs and the dialog flag.
                                LogoutClickAction(tabIndex, prefs, updateDialogShown)
                            }
                        )
                    }
                }
            }
        )
    }
}
