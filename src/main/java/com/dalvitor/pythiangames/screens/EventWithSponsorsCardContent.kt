/*
 * Renders an event card whose parts can appear one at a time under separate visibility flags. The
 * class takes five MutableState<Boolean> flags and shows the title, dates, address, action button
 * and sponsors row, each in its own AnimatedVisibility, so the caller reveals them by setting the
 * flags in any order. The ColumnScope function draws a header row with a toggle, the event image,
 * a collapsible description panel and a sponsors area chosen by a SponsorsState value. In both, a
 * non-empty sponsor list becomes LazyRow items through LazyItemsBuilder, remembered per list, and
 * click handlers come from OpenButtonUrlAction and EventNavigationAction.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.SponsorsState

/**
 * The flags are only read here and never written, so a section stays hidden until the caller sets
 * its flag true. The event may be null; string concatenation then prints the word "null" in the
 * labels.
 */
class EventWithSponsorsCardContent(
    private val titleVisible: MutableState<Boolean>,
    private val durationVisible: MutableState<Boolean>,
    private val addressVisible: MutableState<Boolean>,
    private val buttonVisible: MutableState<Boolean>,
    private val sponsorsVisible: MutableState<Boolean>,
    private val event: EventItem?,
    private val context: Context,
    private val mainViewModel: MainViewModel,
    private val navController: NavController
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every section uses the same enter transition: a fade combined with a slide that
            // starts 28 pixels below the resting position, so sections revealed in sequence all
            // rise by the same amount.
            AnimatedVisibility(
                visible = titleVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                Text(text = "Game Name: " + event?.title, color = Color.Black, fontSize = 14.sp)
            }

            AnimatedVisibility(
                visible = durationVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                // With startDate "1 May" and endDate "3 May" this reads "Duration: 1 May - 3 May".
                Text(text = "Duration: " + event?.startDate + " - " + event?.endDate, color = Color.Black, fontSize = 14.sp)
            }

            AnimatedVisibility(
                visible = addressVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                Text(
                    text = "Address: " + event?.address, color = Color.Black, fontSize = 12.sp
                )
            }

            // This gap stays in the layout even while the sections around it are hidden, because
            // it is not wrapped in a visibility block.
            Spacer(modifier = Modifier.height(10.dp))

            AnimatedVisibility(
                visible = buttonVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                Button(
                    onClick = remember(event, context) {
                        OpenButtonUrlAction(
                            event,
                            context,
                            1
                        )
                    },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Falls back to "Register Now" when the event is null or its button text is
                    // null.
                    Text(text = event?.buttonText ?: "Register Now")
                }
            }

            AnimatedVisibility(
                visible = sponsorsVisible.value,
                enter = fadeIn() + slideInVertically(
                    initialOffsetY = { 28 }
                )
            ) {
                SponsorsContent(
                    item = event,
                    viewModel = mainViewModel,
                    navController = navController
                )
            }
        }
    }
}

/**
 * The event's sponsors as a row of logos, once loaded.
 */
@Composable
fun SponsorsContent(item: EventItem?, viewModel: MainViewModel, navController: NavController) {
    // A missing map entry, a Loading state or an Error state all cast to null through as?, so
    // nothing is drawn until this event's state is Success.
    val sponsors = (viewModel.sponsorsMap[item?.eventID] as? SponsorsState.Success)?.sponsorsList
    // A Success state with an empty list also draws nothing, whereas the ColumnScope version shows
    // a message in that case.
    if (!sponsors.isNullOrEmpty()) {
        // Keying remember on the list rebuilds the item builder only when a different list
        // arrives, not on every recomposition.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = remember(sponsors) { LazyItemsBuilder(items = sponsors, mode = 1) })
    }
}

/**
 * The caller owns every state object passed in; this body changes only visibleState directly and
 * hands the others to EventCardDetails callbacks. The sponsors area reads the sponsorsState
 * parameter rather than the view model's map.
 */
@Composable
fun ColumnScope.EventWithSponsorsCardContent(
    event: EventItem?,
    viewModel: MainViewModel,
    navController: NavController,
    visibleState: MutableState<Boolean>,
    sponsorsVisibleState: MutableState<Boolean>,
    detailsVisibleState: MutableState<Boolean>,
    titleState: MutableState<String>,
    descriptionState: MutableState<String>,
    linkState: MutableState<String>,
    context: Context,
    sponsorsState: com.dalvitor.pythiangames.data.modal.SponsorsState
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = event?.title ?: "",
                color = Color.Black,
                style = MaterialTheme.typography.titleMedium
            )

            // Each tap inverts visibleState, which drives both the expand icon and the animated
            // panel below it.
            IconButton(
                onClick = { visibleState.value = !visibleState.value },
                modifier = Modifier
                    .background(
                        color = Color.White.copy(alpha = 0.9f),
                        shape = RoundedCornerShape(6.dp)
                    ).size(35.dp)
            ) {
                ExpandIcon(visibleState)
            }
        }

        // The image path is appended to a fixed base address, and the placeholder drawable is
        // shown both while loading and on failure. A tap builds the navigation action with 0 and
        // invokes it at once.
        AsyncImage(
            model = "https://res.eventhub.example/${event?.image}",
            contentDescription = "Event Image",
            placeholder = painterResource(R.drawable.placeholder_image),
            error = painterResource(R.drawable.placeholder_image),
            modifier = Modifier
                .fillMaxWidth()
                .clickable { EventNavigationAction(event, viewModel, navController, 0)() },
            contentScale = ContentScale.Fit
        )

        // Expandable Card Content
        AnimatedVisibility(
            visible = visibleState.value,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White.copy(alpha = 0.95f)
                ).padding(16.dp),
            enter = slideInVertically(initialOffsetY = { -it / 4 }),
            exit = slideOutVertically(targetOffsetY = { -it / 4 })
        ) {

            // The description stores line breaks as the literal text backslash-r-backslash-n or
            // backslash-r. The pair is replaced first, so "a\r\nb" becomes two lines instead of
            // leaving a stray literal "\n". The surrounding panel slides in and out from a quarter
            // of its own height above.
            EventCardDetails(
                content = event?.description
                    ?.replace("\\r\\n", "\n")
                    ?.replace("\\r", "\n"),
                onLoadDescription = { result ->
                    sponsorsVisibleState.value = true
                    detailsVisibleState.value = false
                    descriptionState.value = result
                },
                onLoadTitle = { result ->
                    titleState.value = result
                },
                onLoadLink = { result ->
                    linkState.value = result
                },
                onEnableButtons = {
                    sponsorsVisibleState.value = true
                    detailsVisibleState.value = true
                },
                event = event,
                context = context,
                viewModel = viewModel,
                navController = navController
            )
        }

        Box(
            modifier = Modifier
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Copying sponsorsState into a local val lets the branches smart-cast it to Success
            // and Error. The when covers the three state subclasses shown here.
            when (val state = sponsorsState) {
                is com.dalvitor.pythiangames.data.modal.SponsorsState.Loading -> {
                    LinearProgressIndicator(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                is com.dalvitor.pythiangames.data.modal.SponsorsState.Success -> {
                    val sponsors = state.sponsorsList
                    // A null list and an empty list both show a gray centered message instead of
                    // an empty row.
                    if (sponsors.isNullOrEmpty()) {
                        // Show message when no sponsors
                        Text(
                            text = "No sponsors available",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            fontSize = 12.sp,
                            textAlign = androidx.compose.ui.text.style.TextAlign.Center
                        )
                    } else {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            content = remember(sponsors) { LazyItemsBuilder(items = sponsors, mode = 1) }
                        )
                    }
                }
                is com.dalvitor.pythiangames.data.modal.SponsorsState.Error -> {
                    // The state's message is shown in red exactly as received.
                    Text(
                        text = state.message,
                        color = Color.Red,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

/**
 * Shows the description, or an empty string when it is null, and a "View details" button.
 */
@Composable
private fun EventCardDetails(
    content: String?,
    onLoadDescription: (String) -> Unit,
    onLoadTitle: (String) -> Unit,
    onLoadLink: (String) -> Unit,
    onEnableButtons: () -> Unit,
    event: EventItem?,
    context: Context,
    viewModel: MainViewModel,
    navController: NavController
) {
    Column {
        Text(text = content ?: "", color = Color.Black)
        // The navigation action is built with 1 and remembered per event, so recompositions reuse
        // it until the event changes.
        OutlinedButton(onClick = remember(event) { EventNavigationAction(event, viewModel, navController, 1) }) {
            Text("View details")
        }
    }
}
