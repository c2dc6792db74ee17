package com.dalvitor.pythiangames.activity

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowRightAlt
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.SharedViewModel

/**
 * Full-width row that runs onClick on a tap anywhere along it, with 16dp padding inside the
 * clickable area so the padding is part of the touch target.
 */
@Composable
fun DrawerItem(label: String, onClick: () -> Unit) {
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        fontSize = 16.sp
    )
}

/**
 * Bottom navigation bar in the surface colours, with its items supplied by MyBottomBarContent for
 * the given current route.
 */
@Composable
fun MyBottomBar(
    context: Context, currentRoute: String?, navController: NavHostController, viewModel: MainViewModel
) {
    NavigationBar(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) { MyBottomBarContent(viewModel,currentRoute, context, navController) }
}

/**
 * Top bar with a menu button, profile image, greeting and a settings button with a badge. userName
 * may be null, and then the greeting shows "null".
 */
@Composable
fun MyTopBar(
    profileImageUrl: String?,
    userName: String?,
    navController: NavHostController,
    onMenuClick: () -> Unit,
    sharedViewModel: SharedViewModel?,
    viewModel: MainViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            IconButton(onClick = onMenuClick) {
                MenuIcon()
            }


            // A null or failing profileImageUrl falls back to the bundled avatar, both while
            // loading and on error.
            AsyncImage(
                model = profileImageUrl,
                contentDescription = "Profile image",
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .clip(RoundedCornerShape(200.dp))
                    .clickable(onClick = NavigateAction(navController, 0))
                    .border(
                        3.dp,
                        Color.LightGray,
                        RoundedCornerShape(200.dp)
                    ),
                placeholder = painterResource(id = R.drawable.user_avatar),
                error = painterResource(id = R.drawable.user_avatar),
                contentScale = ContentScale.Crop
            )

            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Welcome $userName",
                    color = Color.Black,
                    style = MaterialTheme.typography.titleMedium
                )

                // Reads the logged-in state on every recomposition, so the "Ready to Run" link
                // shows or hides as that value changes.
                if (viewModel.isUserLoggedIn().value) {
                    // The whole row, text and arrow together, is one touch target for
                    // ActivityAction 7.
                    Row(
                        modifier = Modifier.clickable(
                            onClick = ActivityAction(
                                7, navController, sharedViewModel
                            )
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Ready to Run",
                            color = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Icon(
                            imageVector = Icons.Filled.ArrowRightAlt,
                            contentDescription = "right arrow",
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }

            }

        }

        Column(
            modifier = Modifier.padding(end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Badge content is decided by MyTopBarBadge, and the settings button underneath stays
            // in place whether or not a badge is drawn.
            BadgedBox(badge = {
                MyTopBarBadge(viewModel)
            }
            ) {
                MyTopBarSettings(navController)
            }
        }
    }
}
