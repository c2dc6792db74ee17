/*
 * Renders an "Events" card with two tabs that switch between a current and a past list of
 * EventItem. The chosen list is shown as a swipeable pager of event cards with a dot indicator.
 * SwitchableEventsSection keeps the selected tab index in remembered state. That index picks the
 * list, sets the page count of one shared pager state, and chooses which branch draws. Each page
 * is an EventCard: a tappable image plus IconTextDisplay rows for the date range and address, with
 * dates reshaped by formatDate.
 */
package com.dalvitor.pythiangames.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import coil.compose.AsyncImage

import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every field is read through a nullable item, so a null item or field is interpolated as the text
 * "null": the address row shows "null" and each date becomes "Invalid date".
 */
@Composable
fun EventCard(
    item: EventItem?,
    viewModel: MainViewModel,
    navController: NavController,
) {
    Column(modifier = Modifier.Companion.fillMaxWidth()) {
        // The model is the fixed base joined with the item's image name. The same gradient
        // drawable serves as placeholder and error image, so a pending or failed load looks the
        // same.
        AsyncImage(
            model = "https://media.example/" + item?.image,
            contentDescription = "${item?.description}",
            modifier = Modifier.Companion
                .fillMaxWidth()
                .clickable {
                    // Builds EventDetailsNavigator from the item, view model and nav controller,
                    // then calls the result at once, on every tap of the image.
                    EventDetailsNavigator(item, viewModel, navController)()
                },
            placeholder = painterResource(R.drawable.game_gradient),
            error = painterResource(R.drawable.game_gradient),
            contentScale = ContentScale.Companion.Fit
        )
        Spacer(modifier = Modifier.Companion.height(10.dp))
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(8.dp), verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The value is both dates run through formatDate and joined by " - ". A missing end
            // date gives "<start> - Invalid date". weight(1f) gives the text the row's leftover
            // width.
            IconTextDisplay(
                Icons.Default.DateRange,
                "Date",
                "${formatDate("${item?.startDate}")} - ${formatDate("${item?.endDate}")}",
                Modifier.Companion.weight(1f),
            )
        }
        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(8.dp), verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            IconTextDisplay(
                Icons.Default.LocationOn,
                "Location",
                "${item?.address}",
                Modifier.Companion.weight(1f),
            )
        }
    }
}

/**
 * Applies the caller's modifier to the outer row, which is how EventCard passes its weight in.
 */
@Composable
fun IconTextDisplay(
    icon: ImageVector,
    contentDescription: String?,
    text: String,
    modifier: Modifier
) {
    // Top alignment keeps the icon level with the first line when the text wraps.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Companion.Top
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(Modifier.Companion.width(8.dp))
        Text(
            text = text,
            color = Color.Black
        )
    }
}

/**
 * The opt-in covers the pager API, which the foundation library marks experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwitchableEventsSection(
    currentEvents: List<EventItem>?,
    pastEvents: List<EventItem>?,
    viewModel: MainViewModel,
    navController: NavController
) {
    // Index 0 means "Upcoming" and 1 means "Previous". The Tab click handler writes it, and that
    // change recomposes this function, which picks the list again.
    val selectedTab = remember { mutableStateOf(0) }
    val tabTitles = listOf("Upcoming", "Previous")
    // Any index other than 0 falls to pastEvents.
    val selectedEvents = when (selectedTab.getSelectedIndex()) {
        0 -> currentEvents
        else -> pastEvents
    }
    // The page count is read from whichever list is selected, and a null list counts as zero
    // pages. One pager state serves both tabs.
    val pagerState = rememberPagerState(pageCount = {
        selectedEvents?.size ?: 0
    })

    Box(modifier = Modifier.Companion.padding(20.dp)) {
        // Merged Card with Tabs on top
        Card(
            modifier = Modifier.Companion.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
        ) {
            Column {
                // Title
                Box(modifier = Modifier.Companion.padding(top = 10.dp)) {
                    Text(
                        text = "Events",
                        modifier = Modifier.Companion
                            .fillMaxWidth(),
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                // The row's built-in indicator follows the same state value that chooses the list
                // below.
                TabRow(
                    selectedTabIndex = selectedTab.value,
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.primary
                ) {
                    // Each title is wrapped in a Row so a divider can sit beside its tab inside
                    // the same TabRow slot.
                    tabTitles.forEachIndexed { index, title ->
                        val isSelected = selectedTab.getSelectedIndex() == index
                        // isSelected and the colour check below both compare the same index. A
                        // selected title is tinted primary and the other is black.
                        Row(
                            verticalAlignment = Alignment.Companion.CenterVertically
                        ) {
                            Tab(
                                selected = isSelected,
                                onClick = { selectedTab.value = index },
                                text = {
                                    Text(
                                        text = title,
                                        color = if (selectedTab.getSelectedIndex() == index)
                                            MaterialTheme.colorScheme.primary else Color.Black,
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                }
                            )
                            // lastIndex is 1 for the two titles, so exactly one divider is drawn,
                            // after "Upcoming".
                            if (index < tabTitles.lastIndex) {
                                VerticalDivider(
                                    modifier = Modifier.Companion
                                        .height(30.dp)
                                        .width(1.dp)
                                        .align(Alignment.Companion.CenterVertically),
                                    color = Color.Gray
                                )
                            }
                        }
                    }
                }
                // Both branches draw the same pager and dots from selectedEvents, which was
                // already chosen by tab. Neither branch matches a value other than 0 or 1, so
                // nothing would be drawn for it.
                when (selectedTab.value) {
                    0 -> {
                        //Current Events
                        Column {
                            // get(page) stays in range because the page count equals the selected
                            // list's size. With an empty or null list, no page is composed.
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.Companion.fillMaxWidth()
                            ) { page ->
                                EventCard(selectedEvents?.get(page), viewModel, navController)
                            }
                            // Custom Dot Indicator
                            Row(
                                modifier = Modifier.Companion
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Companion.CenterVertically
                            ) {
                                // One dot per event. The dot whose index equals the pager's
                                // current page is 10dp and primary, and the rest are 6dp light
                                // grey. With 3 events on page 1, the dots are small, large, small.
                                val size = selectedEvents?.size ?: 0
                                // Reading currentPage here recomposes the dots as the user swipes.
                                repeat(size) { iteration ->
                                    val selected = pagerState.currentPage == iteration
                                    Box(
                                        modifier = Modifier.Companion
                                            .padding(horizontal = 4.dp)
                                            .size(if (selected) 10.dp else 6.dp)
                                            .clip(CircleShape)
                                            .background(if (selected) MaterialTheme.colorScheme.primary else Color.Companion.LightGray)
                                    )
                                }
                            }
                        }
                    }

                    // Same layout as the upcoming branch. Only the list behind selectedEvents
                    // differs.
                    1 -> {
                        // Past Events
                        Column {
                            HorizontalPager(
                                state = pagerState,
                                modifier = Modifier.Companion.fillMaxWidth()
                            ) { page ->
                                EventCard(selectedEvents?.get(page), viewModel, navController)
                            }
                            // Custom Dot Indicator
                            Row(
                                modifier = Modifier.Companion
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Companion.CenterVertically
                            ) {
                                // Same dot logic as the upcoming branch.
                                val size = selectedEvents?.size ?: 0
                                repeat(size) { iteration ->
                                    val selected = pagerState.currentPage == iteration
                                    Box(
                                        modifier = Modifier.Companion
                                            .padding(horizontal = 4.dp)
                                            .size(if (selected) 10.dp else 6.dp)
                                            .clip(CircleShape)
                                            .background(if (selected) MaterialTheme.colorScheme.primary else Color.Companion.LightGray)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns the state's value. Reading it during composition subscribes the caller to later changes.
 */
fun MutableState<Int>.getSelectedIndex(): Int = this.value
/**
 * Converts a dash-separated day-month-year string into day without leading zero, short month name
 * and four-digit year, using the device locale for the month name. Any failure yields the literal
 * "Invalid date".
 */
fun formatDate(inputDate: String): String {
    return try {
        // Both formatters are created on each call, so no SimpleDateFormat instance is shared
        // between calls.
        val sdfIn = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val sdfOut = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
        // next month instead of failing. Text that does not match the pattern throws
        // ParseException, which the catch turns into "Invalid date".
        val date = sdfIn.parse(inputDate)
        // The not-null assertion sits inside the try, so a null result would also end as "Invalid
        // date".
        sdfOut.format(date!!)
    } catch (e: Exception) {
        "Invalid date"
    }
}
