package com.dalvitor.pythiangames.activity

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.dalvitor.pythiangames.data.modal.AppUpdateState
import com.dalvitor.pythiangames.data.modal.SharedViewModel
import com.dalvitor.pythiangames.data.modal.UpdateResponse
import com.dalvitor.pythiangames.widget.confirmDialog
import com.dalvitor.pythiangames.widget.sessionExpiredDialog
import com.dalvitor.pythiangames.widget.updateDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state and collaborators from the activity so the drawer, scaffold, navigation host and
 * dialogs all share the same instances.
 */
internal class MainActivityOnCreateContent(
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
    private val navigationState: MutableState<Boolean>,
    private val tabIndex: MutableIntState,
    private val updateDialogShown: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // Drawer gestures are off, so the drawer opens and closes only through the drawer state
        // driven by the top bar and drawer content.
        ModalNavigationDrawer(drawerContent = {
            MainActivityDrawerContent(
                activity,
                scope, drawerState, context, navController, logoutDialogShown
            )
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
                    )
                }, bottomBar = {
                    BottomBarContent(context, route, navController, activity)
                }, floatingActionButton = {
                    FloatingActionButtonContent(context, activity)
                }) { paddingValues ->
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Keyed on the collaborators that go into the builder, so the graph
                        // builder is rebuilt only when one of them changes and not on every
                        // recomposition.
                        val dynamicContent = remember(
                            context,
                            activity,
                            prefs,
                            navController,
                            viewModel
                        ) {
                            NavGraphBuilderAction(
                                context,
                                activity,
                                navigationState,
                                updateResponse,
                                prefs,
                                navController,
                                viewModel,
                                tabIndex,
                                updateDialogShown
                            )
                        }

                        // The start destination is fixed by the route passed in at construction.
                        NavHost(
                            navController = navController,
                            startDestination = route,
                            builder = dynamicContent
                        )

                        // Shown only while the logout flag is set; confirming runs the logout
                        // action, dismissing hands the flag to a tab click action.
                        if (logoutDialogShown.value) {
                            confirmDialog(
                                "Logout",
                                "Are you sure you want to logout?",
                                "Logout",
                                remember(activity, context) {
                                    LogoutAction(activity, context, 0)
                                },
                                remember {
                                    TabClickAction(logoutDialogShown, 2)
                                }
                            )
                        }

                        // The exit prompt follows the activity's ready flag; both buttons go to
                        // the finish action and differ only by the integer passed.
                        if (activity.isReadyState.value) {
                            confirmDialog(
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

                        // Compared with true so that a null session-expired value counts as not
                        // expired.
                        if (activity.mainViewModel.sessionExpired.value == true) {
                            sessionExpiredDialog(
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
                        // Non-null assertions assume updateResponse is set whenever the dialog
                        // flag is up and the update state is Success; a null value here throws.
                        updateDialog(
                            updateResponse.value!!.message,
                            !updateResponse.value!!.forceUpdation,
                            remember(activity) {
                                // The first action gets the activity and update state, and the
                                // second gets the tab index and preferences; both clear the same
                                // dialog flag.
                                LogoutClickAction(activity, updateResponse, updateDialogShown, 3)
                            },
                            remember(prefs) {
                                LogoutClickAction(tabIndex, prefs, updateDialogShown)
                            }
                        )
                    }
                }
            }
        )
    }
}
