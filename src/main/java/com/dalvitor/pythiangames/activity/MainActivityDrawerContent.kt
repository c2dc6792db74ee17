/*
 * Builds the modal navigation drawer for MainActivity: a header with a close button, menu entries
 * from the view model's menu state, social icons, and account buttons that depend on login status.
 * The class only holds the collaborators given to its constructor and passes them into
 * click-action objects, so Content must be called from inside a composition, such as a drawer's
 * content slot. Each click handler is created inside remember, keyed by the values it captures, so
 * the same instance is reused across recompositions until one of those values changes.
 */
package com.dalvitor.pythiangames.activity

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.data.modal.MenuState
import com.dalvitor.pythiangames.data.modal.SocialMediaIconsState
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor values are shared by every handler built in Content. dialogState is never read
 * here; it is only forwarded to the logout action.
 */
internal class MainActivityDrawerContent(
    val activity: MainActivity,
    val scope: CoroutineScope,
    val drawerState: DrawerState,
    val context: Context,
    val navController: NavHostController,
    val dialogState: MutableState<Boolean>
) {
    // drawer content
    @Composable
    fun Content() {
        ModalDrawerSheet(
            drawerContainerColor = MaterialTheme.colorScheme.surface
        ) {
            // SpaceBetween on a full-height column keeps the menu block at the top and pins the
            // social icons and account buttons to the bottom, whatever the number of menu items.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "Menu",
                            modifier = Modifier.padding(16.dp),
                            fontWeight = FontWeight.Bold
                        )
                        // The drawer state and scope are needed to drive the drawer from the
                        // click. The integer argument is forwarded unchanged to the action object.
                        IconButton(
                            onClick = remember(scope, drawerState) {
                                DrawerActionLauncher(0, drawerState, scope)
                            },
                            content = {
                                Icon(
                                    imageVector = Icons.Default.Cancel,
                                    contentDescription = null
                                )
                            })
                    }
                    Divider()
                    // The view model's menu state is read again on every composition of Content.
                    // While the state is any case other than Success, nothing is drawn below the
                    // divider.
                    val menuListState = activity.mainViewModel.menuState
                    if (menuListState is MenuState.Success) {
                        // A null menuList is treated like an empty list, so only the header is
                        // shown.
                        menuListState.menuList?.forEach {
                            DrawerItem(
                                label = it.menuTitle,
                                onClick = remember(it, context, navController, scope, drawerState) {
                                    // The handler is keyed on the menu item itself, so each row
                                    // keeps its own handler even if rows are reordered or removed
                                    // between compositions.
                                    MenuItemClickAction(
                                        menuItem = it,
                                        context = context,
                                        navController = navController,
                                        coroutineScope = scope,
                                        drawerState = drawerState
                                    )
                                }
                            )
                        }
                    }
                }
                // The padding here is added on top of the row's own 10.dp padding, so the icons
                // sit inset twice as far as the buttons.
                Column(
                    modifier = Modifier.padding(10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(10.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top
                    ) {
                        // This reads the same view model as the menu state, but independently. The
                        // icon row can be filled while the menu is still not in its Success state,
                        // or the reverse.
                        val socialMediaIconsState =
                            activity.mainViewModel.iconsState
                        if (socialMediaIconsState is SocialMediaIconsState.Success) {
                            socialMediaIconsState.icons!!.forEach { icon ->
                                if (icon.isShow == 1) {
                                    // The image address is a fixed base with icon.icon appended.
                                    // contentDescription comes from socialMediaIcon, which gives
                                    // screen readers a label.
                                    AsyncImage(
                                        model = "https://res.media-host.example/${icon.icon}",
                                        contentDescription = icon.socialMediaIcon,
                                        modifier = Modifier
                                            .width(30.dp)
                                            .height(30.dp)
                                            .clip(RoundedCornerShape(200.dp))
                                            .clickable(
                                                onClick = remember(icon, context) {
                                                    // Each icon gets its own handler, keyed on the icon
                                                    // object and the context.
                                                    ActivityAction(5, icon, context)
                                                }
                                            )
                                            .border(
                                                width = 0.dp,
                                                color = Color.LightGray,
                                                shape = RoundedCornerShape(200.dp)
                                            ),
                                        contentScale = ContentScale.Crop,
                                    )
                                }
                            }
                        }
                    }
                    // collectAsState subscribes to the login flow, so an emitted change recomposes
                    // Content and swaps between the logout button and the Login/Register pair
                    // without reopening the drawer.
                    if (activity.mainViewModel.isUserLoggedIn.collectAsState().value) {
                        OutlinedButton(
                            onClick = remember(scope, drawerState) {
                                // The remember keys leave out dialogState. If a different
                                // MutableState were passed in, a handler already cached for the
                                // same scope and drawer state would keep the old one.
                                LogoutClickAction(scope, dialogState, drawerState, 0)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            content = { Text(text = "Log Out") }
                        )
                    } else {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Login and Register differ only in the integer they pass to
                            // ContextNavigationAction, which receives only the context and that
                            // integer.
                            Button(
                                onClick = remember(context) {
                                    ContextNavigationAction(context, 3)
                                },
                                modifier = Modifier.fillMaxWidth(),
                                content = { Text(text = "Login") }
                            )
                            // This 8.dp gap matches the one above Demo Run, so the stacked buttons
                            // stay evenly spaced.
                            Spacer(modifier = Modifier.height(8.dp))
                            OutlinedButton(
                                onClick = remember(context) {
                                    ContextNavigationAction(context, 2)
                                },
                                modifier = Modifier.fillMaxWidth(),
                                content = { Text(text = "Register") }
                            )
                        }
                    }
                    // Demo runs are offered to every user, signed in or not.
                    Spacer(modifier = Modifier.height(8.dp))
                    // This handler is keyed on the context alone, like the Login and Register
                    // handlers.
                    OutlinedButton(
                        onClick = remember(context) { ContextNavigationAction(context, 4) },
                        modifier = Modifier.fillMaxWidth(),
                        content = { Text(text = "Demo Run") }
                    )
                }
            }
        }
    }
}
