/*
 * Shows the list of events with a search field and Upcoming/Previous tabs, and gives each event a
 * card whose sponsor section unfolds in timed steps. EventScreen asks the view model for events
 * once. It then shows loading, error or list content from viewModel.eventsState; on success it
 * filters the chosen tab's list by title and draws one EventWithSponsorsCard per match. Each card
 * starts a sponsor load for its event and reads the result from viewModel.sponsorsMap. One toggle
 * in the card drives a chain of visibility flags that the action button, sponsor header and
 * sponsor row read. Tapping the forward button stores the event in the view model before
 * navigating to the details route.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.EventsState
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.SponsorsState
import com.dalvitor.pythiangames.widget.LoadingFullScreen
import com.dalvitor.pythiangames.widget.RoundedSearchBar
import kotlinx.coroutines.delay

@Composable
fun EventScreen(context: Context, viewModel: MainViewModel, navController: NavController) {
    // The query is remembered at the top of the screen, outside the state branches, so typed text
    // is kept while the events state moves between loading, error and success.
    val searchQuery = remember { mutableStateOf("") }
    // Keyed on Unit, so the fetch starts once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getEvents(context)
    }

    when (val eventState = viewModel.eventsState) {
        is EventsState.Loading -> {
            LoadingFullScreen("Loading events")
        }

        is EventsState.Error -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = eventState.message,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    color = Color.Gray,
                    textAlign = TextAlign.Center
                )
            }
        }

        is EventsState.Success -> {
            val events = eventState.events

            // Remembered inside the success branch, so the tab resets to Upcoming (index 0)
            // whenever the state leaves success and comes back.
            val selectedTab = remember { mutableStateOf(0) }
            // The tab indexes here (0 and 1) must match the branches of the when below; a third
            // title would get a tab but no list.
            val tabTitles = listOf("Upcoming", "Previous")

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                RoundedSearchBar(
                    searchQuery = searchQuery.value,
                    onSearchQueryChange = { searchQuery.value = it },
                    placeholder = null,
                    onClear = null
                )

                Spacer(modifier = Modifier.height(20.dp))

                TabRow(
                    selectedTabIndex = selectedTab.value,
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.primary,
                    tabs = {
                        tabTitles.forEachIndexed { index, title ->
                            Tab(
                                selected = selectedTab.value == index,
                                onClick = { selectedTab.value = index },
                                text = { Text(text = title) }
                            )
                        }
                    }
                )

                // Both lists show only the events whose title holds the query, in any case.
                val matches = { event: EventItem -> event.title.contains(searchQuery.value, ignoreCase = true) }
                when (selectedTab.value) {
                    0 -> {
                        LazyColumn {
                            // A null events object or a null upcoming list becomes an empty list,
                            // so the tab shows no rows rather than failing.
                            items(events?.upcoming.orEmpty().filter(matches)) { event ->
                                EventWithSponsorsCard(
                                    event = event,
                                    viewModel = viewModel,
                                    context = context,
                                    navController = navController
                                )
                                // The spacer sits inside each item, so the gap follows every card,
                                // the last one included.
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }

                    1 -> {
                        LazyColumn {
                            // Same handling as the upcoming tab, but over the previous events; the
                            // search filter applies to both.
                            items(events?.previous.orEmpty().filter(matches)) { event ->
                                EventWithSponsorsCard(
                                    event = event,
                                    viewModel = viewModel,
                                    context = context,
                                    navController = navController
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun EventWithSponsorsCard(
    event: EventItem?,
    viewModel: MainViewModel,
    context: Context,
    navController: NavController
) {
    // Flipped by the arrow button; every other flag below follows from it through the timed
    // effect.
    val animationTriggered = remember { mutableStateOf(false) }
    val isActionButtonVisible = remember { mutableStateOf(false) }
    val isHeaderVisible = remember { mutableStateOf(false) }
    val areSponsorsVisible = remember { mutableStateOf(false) }
    val areSponsorsShifted = remember { mutableStateOf(false) }
    val isLoadingVisible = remember { mutableStateOf(false) }

    // An event with no entry in the map, or a null event (null key), is treated as still loading.
    val sponsorsState = viewModel.sponsorsMap[event?.eventID] ?: SponsorsState.Loading

    // Runs once when the card enters composition; the card does not read anything back from this
    // call directly, only the map lookup above.
    LaunchedEffect(Unit) {
        SponsorsLoader(viewModel, event, context)
    }

    // Keyed on the toggle, so flipping it cancels any sequence still running and starts the other
    // branch. Showing runs on a timeline from the tap: button at 100 ms, header at 1300 ms,
    // sponsors and progress bar at 2300 ms, shift at 3300 ms, progress bar hidden at 3800 ms.
    LaunchedEffect(animationTriggered.value) {
        if (animationTriggered.value) {
            delay(100)
            isActionButtonVisible.value = true
            delay(1200)
            isHeaderVisible.value = true
            delay(1000)
            areSponsorsVisible.value = true
            isLoadingVisible.value = true
            delay(1000)
            areSponsorsShifted.value = true
            delay(500)
            isLoadingVisible.value = false
        } else {
            // Hiding clears every flag at once, with no delays, so a later show always starts the
            // reveal from the beginning.
            areSponsorsShifted.value = false
            areSponsorsVisible.value = false
            isHeaderVisible.value = false
            isActionButtonVisible.value = false
            isLoadingVisible.value = false
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // A null event leaves the card empty apart from its padding: no row, no toggle and
                // no sponsor section.
                event?.let {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        EventImage(it.image)

                        Spacer(modifier = Modifier.width(16.dp))

                        EventDetails(
                            event = it,
                            modifier = Modifier.weight(1f)
                        )

                        // The click stores the event in the view model before navigating, so the
                        // details screen can read the selection once it opens.
                        EventActionButton(
                            event = it,
                            isActionButtonVisible = isActionButtonVisible.value,
                            onClick = {
                                viewModel.setSelectedEvent(it)
                                navController.navigate(Routes.EVENT_DETAILS)
                            }
                        )
                    }

                    // Each tap starts the timed reveal or clears it, through the effect keyed on
                    // this flag.
                    TextButton(
                        onClick = { animationTriggered.value = !animationTriggered.value },
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        // The arrow points down while the section is closed and up while it is
                        // open, and the content description changes with it.
                        Crossfade(targetState = animationTriggered.value, label = "ArrowAnimation") { triggered ->
                            Image(
                                imageVector = if (triggered) {
                                    ImageVector.vectorResource(R.drawable.arrow_up)
                                } else {
                                    ImageVector.vectorResource(R.drawable.arrow_down)
                                },
                                contentDescription = if (triggered) "Hide Sponsors" else "Show Sponsors",
                                modifier = Modifier.size(20.dp),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }

                    // The header gets plain Boolean values, while the sponsor content below gets
                    // the MutableState objects and reads .value itself.
                    EventSponsorsHeader(
                        isHeaderVisible = isHeaderVisible.value,
                        isLoadingVisible = isLoadingVisible.value
                    )

                    EventSponsorsContent(
                        sponsorsState = sponsorsState,
                        areSponsorsVisible = areSponsorsVisible,
                        areSponsorsShifted = areSponsorsShifted
                    )
                }
            }
        }
    }
}

/**
 * The navigation call only succeeds if the NavController's graph has a destination with this same
 * route string.
 */
object Routes {
    const val EVENT_DETAILS = "eventDetails"
}

@Composable
fun EventImage(image: String) {
    // The image name is appended to a fixed base address. The placeholder shows while loading and
    // also when the load fails. The 70 dp square is clipped to rounded corners and cropped to
    // fill.
    AsyncImage(
        model = "https://res.sportsclub.example/$image", contentDescription = "Event image",
        placeholder = painterResource(R.drawable.placeholder_image), error = painterResource(R.drawable.placeholder_image),
        modifier = Modifier.size(70.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop
    )
}

@Composable
fun EventDetails(event: EventItem, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(event.title, style = MaterialTheme.typography.titleMedium, color = Color.Black)
        // The dates are printed as they come from EventItem, joined by " - ", with no formatting
        // here.
        Text("${event.startDate} - ${event.endDate}", color = Color.Gray)
        Text(event.address, color = Color.Gray)
    }
}

/**
 * Opens the event's details; it shows once the sponsor reveal has started.
 */
@Composable
fun EventActionButton(event: EventItem, isActionButtonVisible: Boolean, onClick: () -> Unit) {
    AnimatedVisibility(visible = isActionButtonVisible) {
        IconButton(onClick = onClick) {
            // Color.Unspecified leaves the drawable's own colours instead of tinting the icon with
            // the content colour.
            Icon(painterResource(R.drawable.forward), contentDescription = "Open ${event.title}", tint = Color.Unspecified)
        }
    }
}

@Composable
fun EventSponsorsHeader(isHeaderVisible: Boolean, isLoadingVisible: Boolean) {
    AnimatedVisibility(visible = isHeaderVisible) {
        Column {
            Text("Sponsors", style = MaterialTheme.typography.titleSmall, color = Color.Black)
            // In the card's timeline the bar shows from 2300 ms to 3800 ms, which overlaps the
            // sponsor row appearing.
            if (isLoadingVisible) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun EventSponsorsContent(sponsorsState: SponsorsState, areSponsorsVisible: MutableState<Boolean>, areSponsorsShifted: MutableState<Boolean>) {
    // The section shows whatever the sponsor state is when the flag turns on: a progress bar if
    // still loading, the message in red on error, or the logo row on success.
    AnimatedVisibility(visible = areSponsorsVisible.value) {
        when (sponsorsState) {
            is SponsorsState.Loading -> LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            is SponsorsState.Error -> Text(sponsorsState.message, color = Color.Red)
            is SponsorsState.Success -> Row(
                modifier = Modifier.padding(start = if (areSponsorsShifted.value) 0.dp else 20.dp, top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null sponsor list gives an empty row, so a successful load with no sponsors
                // shows only the header.
                sponsorsState.sponsorsList.orEmpty().forEach { SponsorLogoItem(it)() }
            }
        }
    }
}
