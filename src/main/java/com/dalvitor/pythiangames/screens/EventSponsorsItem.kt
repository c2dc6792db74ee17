/*
 * Builds the sponsors card for an event: a centred heading, a body chosen by the SponsorsState
 * passed in, and the event's banner image below. EventDetailsScreen looks up the state, so this
 * class only renders the phase it is handed: progress bar, logo row, empty message or error text.
 * The banner is loaded asynchronously with Coil whatever the sponsors phase is.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.SponsorsState

/**
 * Both fields are fixed for the instance. A new sponsors state reaches the card only because the
 * screen builds a new EventSponsorsItem when it recomposes.
 */
class EventSponsorsItem(private val event: EventItem, private val sponsorsState: SponsorsState) { // Main Sponsors Section
    @Composable
    operator fun invoke() {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Our Sponsors",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
                Box(
                    modifier = Modifier.padding(10.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The state decides only what goes in this padded box. The heading above and
                    // the banner below render in every state.
                    when (sponsorsState) {
                        is SponsorsState.Loading -> {
                            LinearProgressIndicator(
                                modifier = Modifier.fillMaxWidth()
                            )
                        }

                        is SponsorsState.Success -> {
                            val sponsors = sponsorsState.sponsorsList
                            // A null list and an empty list are treated alike, so a successful
                            // fetch with no sponsors shows the grey message rather than an empty
                            // row.
                            if (sponsors.isNullOrEmpty()) {
                                Text(
                                    text = "No sponsors available", modifier = Modifier.fillMaxWidth(),
                                    color = Color.Gray, fontSize = 12.sp, textAlign = TextAlign.Center
                                )
                            } else {
                                // This horizontal lazy row sits inside the screen's vertical
                                // LazyColumn and scrolls on its own, with 8 dp between logos.
                                LazyRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Each sponsor becomes one lazy item with no key, so items are
                                    // identified by their position in the list. Each item builds a
                                    // SponsorLogoItem and calls it.
                                    sponsors.forEach { sponsor ->
                                        item { SponsorLogoItem(sponsor).invoke() }
                                    }
                                }
                            }
                        }

                        is SponsorsState.Error -> {
                            // The state's message is shown as is, in small red type, with no retry
                            // control.
                            Text(
                                text = sponsorsState.message,
                                color = Color.Red,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
                // The URL is a fixed host prefix with event.image appended as is. One drawable
                // covers both loading and failure, so a broken image looks the same as one still
                // loading.
                AsyncImage(
                    model = "https://res.sportsclub.example/" + event.image,
                    contentDescription = "Event Image",
                    modifier = Modifier
                        .fillMaxWidth(),
                    placeholder = painterResource(R.drawable.loadingstatebackgroundimage),
                    error = painterResource(R.drawable.loadingstatebackgroundimage),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
