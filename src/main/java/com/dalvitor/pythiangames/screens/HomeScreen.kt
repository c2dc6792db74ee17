/*
 * Composes the home tab as one lazy list. HomeScreen loads the saved login once, then asks
 * MainViewModel for sponsors and events, and for the user's challenges only when a login exists.
 * HomeScreenItemsBuilder builds the list items, receiving the login holder along with the tracking
 * and banner values. Each HomeScreen*Item composable draws one item. Some of them draw the
 * one-pixel TopAnchor when they have nothing to show. A scroll request from SharedViewModel is
 * carried out and then reported back.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.EventsState
import com.dalvitor.pythiangames.data.modal.LoginData
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.SharedViewModel
import com.dalvitor.pythiangames.widget.AutoSlidingCarousel
import com.dalvitor.pythiangames.widget.SwitchableEventsSection
import com.dalvitor.pythiangames.widget.SweepableEventCarousel
import kotlin.jvm.internal.Ref

/**
 * The "home" route: the run in progress, the welcome banner, the login prompt, the events, the
 * sponsors and the user's challenges (HomeScreenItemsBuilder). "Ready to Run" scrolls to the
 * challenges at the end.
 */
@Composable
fun HomeScreen(
    context: Context,
    mainViewModel: MainViewModel,
    localDataSource: LocalUserDataSource,
    isTracking: Boolean,
    timer: String,
    session: String,
    progress: Float,
    isNavigateToHome: MutableState<Int>,
    message: String?,
    navigateToGames: () -> Unit,
    startTracking: () -> Unit,
    isServiceRunning: Boolean,
    navHostController: NavController,
    sharedViewModel: SharedViewModel
) {
    // A Ref around Compose state gives the effect and the item builder one shared holder; it stays
    // null until localDataSource.load() returns.
    val login = remember { Ref.ObjectRef<MutableState<LoginData?>>().apply { element = mutableStateOf(null) } }
    val listState = rememberLazyListState()
    // Collected as Compose state, so a change re-keys the scroll effect below.
    val scrollToEnd = sharedViewModel.scrollToEnd.collectAsState().value
    // Keyed on Unit, so the loads run once each time the screen enters composition.
    LaunchedEffect(Unit) {
        val data = localDataSource.load()
        login.element.value = data
        mainViewModel.getGlobalSponsors(context)
        mainViewModel.getEvents(context)
        // Challenges need the stored token and user id, so they are skipped when there is no
        // login.
        if (data != null) mainViewModel.getYourChallenges(context, data.access_token, data.userid)
    }
    // Keyed on the flag, so the effect runs again on every change and scrolls only when the flag
    // is true.
    LaunchedEffect(scrollToEnd) {
        if (scrollToEnd) {
            // Targets the last index, clamped at 0 for an empty list; for example, 7 items scroll
            // to index 6.
            listState.animateScrollToItem(maxOf(listState.layoutInfo.totalItemsCount - 1, 0))
            // animateScrollToItem suspends until the scroll ends, so SharedViewModel is told only
            // after the list has arrived.
            sharedViewModel.onScrollHandled()
        }
    }
    // The content lambda is rebuilt on every recomposition with the current values.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        content = HomeScreenItemsBuilder(
            mainViewModel, isTracking, timer, session, progress, context, isNavigateToHome, message ?: "",
            navigateToGames, startTracking, login, navHostController, localDataSource, isServiceRunning
        )
    )
}

/**
 * The run in progress: its time left, the session text and how much of the target is done (0 to 1).
 */
@Composable
fun MarathonProgressCard(timer: String, session: String, progress: Float, context: Context) {
    Card(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Run in progress", style = MaterialTheme.typography.titleMedium)
            // The timer text is shown as passed in, with no formatting here.
            Text("Time left: $timer")
            // The session text is optional; an empty one adds no line.
            if (session.isNotEmpty()) Text(session)
            // The lambda form lets the indicator read progress when it draws.
            LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun HomeScreenTimeLeftItem(isTracking: Boolean, timer: String, session: String, progress: Float, context: Context) {
    // When not tracking, the card is replaced by the one-pixel anchor, so this item is never
    // empty.
    if (isTracking) MarathonProgressCard(timer, session, progress, context) else TopAnchor()
}

/**
 * A leading item that shows nothing still takes a pixel, so the list stays anchored at its top and
 * an item that appears there later is seen.
 */
@Composable
private fun TopAnchor() = Spacer(modifier = Modifier.height(1.dp))

/**
 * Welcome banner with the server's message until the user goes on to the games; the second
 * button asks for the permissions a run needs.
 */
@Composable
fun HomeScreenUpdateItem(isNavigateToHome: MutableState<*>, message: String, navigateToGames: () -> Unit, startTracking: () -> Unit) {
    // Shown only while isNavigateToHome holds 0 and a message is present; any other value, or an
    // empty message, leaves the anchor instead.
    if (isNavigateToHome.value == 0 && message.isNotEmpty()) {
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(message)
                Row {
                    TextButton(onClick = navigateToGames) { Text("Go to games") }
                    TextButton(onClick = startTracking) { Text("Allow tracking") }
                }
            }
        }
    } else {
        TopAnchor()
    }
}

@Composable
fun HomeScreenLoginItem(viewModel: MainViewModel) {
    // Follows isUserLoggedIn as state, so the card disappears once the user is logged in, and this
    // item then draws nothing.
    if (!viewModel.isUserLoggedIn.collectAsState().value) {
        val context = androidx.compose.ui.platform.LocalContext.current
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 5.dp)) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Log in to take part in the challenges", modifier = Modifier.weight(1f))
                // Remembered per context, so recompositions reuse the same click handler.
                Button(onClick = remember(context) { StartActivityOrUrlAction(context, 2) }) { Text("Login") }
            }
        }
    }
}

@Composable
fun HomeScreenEventsItem(login: Ref.ObjectRef<*>, viewModel: MainViewModel, navController: NavController) {
    // Only a Success state carries events; while loading or after an error, this item draws
    // nothing.
    val events = (viewModel.eventsState as? EventsState.Success)?.events
    if (events != null) SwitchableEventsSection(events.upcoming, events.previous, viewModel, navController)
}

@Composable
fun HomeScreenNavItem(navController: NavController) {
    // Remembered per NavController, so the handler is rebuilt only if the controller changes.
    TextButton(onClick = remember(navController) { ToggleOrNavigateAction(navController, 1) }, modifier = Modifier.padding(horizontal = 20.dp)) {
        Text("View all events")
    }
}

@Composable
fun HomeScreenActionsItem(viewModel: MainViewModel, context: Context) {
    AutoSlidingCarousel(viewModel, context)
}

@Composable
fun HomeScreenChallengesItem(viewModel: MainViewModel, context: Context, localDataSource: LocalUserDataSource, isServiceRunning: Boolean) {
    SweepableEventCarousel(viewModel, context, localDataSource, isServiceRunning)
}

/**
 * Seconds as hours and minutes, for example "3600" as "1 h 0 min"; text that is not a number is
 * shown as given.
 */
fun formatDuration(seconds: String): String {
    val total = seconds.toIntOrNull() ?: return seconds
    // Whole minutes only, with leftover seconds dropped: 5400 gives "1 h 30 min", 3599 gives "59
    // min" and 59 gives "0 min".
    return if (total >= 3600) "${total / 3600} h ${total % 3600 / 60} min" else "${total / 60} min"
}
