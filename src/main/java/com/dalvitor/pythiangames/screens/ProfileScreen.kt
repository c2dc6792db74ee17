/*
 * Shows the signed-in user's profile. On first composition it reads the saved login and asks
 * MainViewModel for that user's profile, then draws a spinner, an error text or a lazy list,
 * following the view model's userProfileState. On success the profile goes into a Ref.ObjectRef
 * holder handed to ProfileItemsBuilder, and each item composable here reads the UserData back out
 * through user(). A null user or field shows as an empty string, so an absent value leaves only
 * its unit or label.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsRun
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.UserData
import com.dalvitor.pythiangames.data.modal.UserProfileState
import com.dalvitor.pythiangames.widget.LoadingFullScreen
import kotlin.jvm.internal.Ref

/**
 * The "profile" route: the user's profile from getUserProfile, laid out by ProfileItemsBuilder.
 */
@Composable
fun ProfileScreen(context: Context, viewModel: MainViewModel, localDataSource: LocalUserDataSource) {
    // Keyed on Unit, the load and the request run once when the screen enters composition, not on
    // every recomposition. With no saved login the request is still made, with user id 0 and an
    // empty token.
    LaunchedEffect(Unit) {
        val login = localDataSource.load()
        viewModel.getUserProfile(context, login?.userid ?: 0, login?.access_token ?: "")
    }
    // Reading userProfileState here makes the screen recompose each time the view model replaces
    // the state, which moves it between these branches.
    when (val state = viewModel.userProfileState) {
        is UserProfileState.Loading -> LoadingFullScreen("Loading profile")
        is UserProfileState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(state.message, color = Color.Gray) }
        is UserProfileState.Success -> {
            // Keyed on state, the same holder survives recompositions and a new one is made only
            // when a new Success object arrives. Its element therefore always matches the profile
            // on screen.
            val profile = remember(state) { Ref.ObjectRef<UserData?>().apply { element = state.profile } }
            // The content lambda comes from ProfileItemsBuilder, given 0, the holder and the
            // context, and is cast to the receiver type LazyColumn expects.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = ProfileItemsBuilder(0, profile, context) as LazyListScope.() -> Unit
            )
        }
    }
}

/**
 * Casts whatever the holder keeps to UserData?. Null passes through, while an element of any other
 * type throws ClassCastException.
 */
private fun Ref.ObjectRef<*>.user() = element as UserData?

@Composable
fun ProfileHeaderItem(displayedContent: Ref.ObjectRef<*>) {
    val user = displayedContent.user()
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The bundled avatar drawable is painted while the picture loads and again if loading
        // fails.
        AsyncImage(
            model = user?.profilePic, contentDescription = "Profile picture",
            placeholder = painterResource(R.drawable.user_avatar), error = painterResource(R.drawable.user_avatar),
            modifier = Modifier.size(90.dp).clip(CircleShape)
        )
        Text(user?.name ?: "", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        // Null parts are dropped before joining. Gender "Female" with age 28 gives "Female, 28
        // years", age alone gives "28 years", and neither gives an empty line.
        Text(listOfNotNull(user?.gender, user?.age?.let { "$it years" }).joinToString(", "), color = Color.Gray)
    }
}

@Composable
fun ProfileDetailsItem(displayedContent: Ref.ObjectRef<*>) {
    val user = displayedContent.user()
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            ProfileInfoBox("Contact", user?.contactNo ?: "", Modifier)
            ProfileInfoBox("Email", user?.emailID ?: "", Modifier)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Both halves take weight 1f, so they share evenly the width left after the 1dp
                // divider. A height of 180 shows "180 cm" and a null one shows " cm".
                ProfileInfoBox("Height", "${user?.height ?: ""} cm", Modifier.weight(1f))
                VerticalDivider(Color.LightGray, 1.dp, 40.dp)
                // The padding comes after weight, so the 16dp sits inside this half's share and
                // keeps the text off the divider.
                ProfileInfoBox("Weight", "${user?.weight ?: ""} kg", Modifier.weight(1f).padding(start = 16.dp))
            }
        }
    }
}

@Composable
fun ProfileMenuItem(displayedContent: Ref.ObjectRef<*>) {
    val user = displayedContent.user()
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Three equally weighted columns each take a third of the row. Values are shown as the
        // profile holds them, so a distance of 5000 reads "5000 m".
        ProfileInfoIconBox(Modifier.weight(1f), Icons.Default.DirectionsRun, "Distance", "${user?.distanceInMeters ?: ""} m")
        ProfileInfoIconBox(Modifier.weight(1f), Icons.Default.Timer, "Duration", "${user?.durationInMinutes ?: ""} min")
        ProfileInfoIconBox(Modifier.weight(1f), Icons.Default.LocalFireDepartment, "Calories", "${user?.totalCaloriesBurn ?: ""} kcal")
    }
}

@Composable
fun ProfileActionsItem(context: Context) {
    // remember(context) keeps one click handler across recompositions and rebuilds it only for a
    // new context.
    OutlinedButton(onClick = remember(context) { StartActivityOrUrlAction(context, 3) }, modifier = Modifier.fillMaxWidth()) {
        Text("My certificates")
    }
}

/**
 * The caller's modifier is applied to the column, so a Row can hand it a weight.
 */
@Composable
fun ProfileInfoBox(label: String, value: String, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(label, color = Color.Gray, style = MaterialTheme.typography.labelMedium)
        Text(value, color = Color.Black, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun ProfileInfoIconBox(modifier: Modifier, icon: ImageVector, label: String, value: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The label doubles as the icon's content description, so accessibility services read the
        // same word that is shown below it.
        Icon(icon, contentDescription = label, tint = MaterialTheme.colorScheme.primary)
        Text(value, fontWeight = FontWeight.Bold)
        Text(label, color = Color.Gray, style = MaterialTheme.typography.labelMedium)
    }
}

@Composable
@JvmName("VerticalDivider")
fun VerticalDivider(color: Color, width: Dp, height: Dp) {
    Box(modifier = Modifier.width(width).height(height).background(color))
}
