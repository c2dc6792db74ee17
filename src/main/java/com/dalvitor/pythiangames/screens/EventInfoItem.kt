/*
 * Renders the information card for one event: heading and description, a participant count, the
 * date range and the address, stacked in a padded column inside an elevated card. Dates arrive as
 * strings and are reformatted on every composition. A failed parse blanks the date text instead of
 * throwing out of composition.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvitor.pythiangames.R
import com.dalvitor.pythiangames.data.modal.EventItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds the event for one render. EventDetailsScreen constructs it and calls invoke() inside a
 * LazyColumn item.
 */
class EventInfoItem (private val event: EventItem){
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
            // The 16 dp spacing applies between every child, including the dividers, so separators
            // get the same gap as the text.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = event.heading,style = MaterialTheme.typography.titleMedium)
                Text(text = event.description, style = MaterialTheme.typography.bodyMedium)
                Divider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,

                ) {
                    // A fixed drawable at a fixed 85 dp size, the same for every event; only the
                    // count beside it changes.
                    Image(painterResource(id = R.drawable.event_runner), contentDescription = "runner image", modifier = Modifier.size(85.dp),
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The count gets a trailing plus, so a totalParticipants of 250 renders as
                    // "250+", followed by " Members" in smaller type.
                    Text(
                        text = "${event.totalParticipants}+",
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 45.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // Hard-coded black, so unlike the count it does not follow the theme's colour
                    // scheme.
                    Text(
                        text = " Members",
                        color = Color.Black,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                Divider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Default.DateRange, contentDescription = "date")
                    Spacer(modifier = Modifier.width(8.dp))
                    val formattedStartDate = event.startDate
                    val formattedEndDate = event.endDate

                    // Shown as "d MMM, yyyy to d MMM, yyyy"; empty when either date can't be parsed
                    val formattedDate = run {
                        // Both formatters use the device locale and are rebuilt on each
                        // recomposition. The input pattern expects day-month-year joined by
                        // dashes. The output's single d drops a leading zero, so day 05 prints as
                        // 5, and MMM gives the locale's abbreviated month name.
                        val inputFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
                        val outputFormat = SimpleDateFormat("d MMM, yyyy", Locale.getDefault())
                        try {
                            // SimpleDateFormat parses leniently by default, so an out-of-range
                            // field such as month 13 rolls into the next year rather than failing.
                            // Text that does not match the pattern from its start throws and ends
                            // in the catch.
                            val startDate = inputFormat.parse(formattedStartDate)
                            val endDate = inputFormat.parse(formattedEndDate)
                            // Both ends must parse; if either is missing, no half range is shown.
                            if (startDate != null && endDate != null) {
                                val formattedStartDateStr = outputFormat.format(startDate)
                                val formattedEndDateStr = outputFormat.format(endDate)
                                "$formattedStartDateStr to $formattedEndDateStr"
                            } else {
                                ""
                            }
                        } catch (_: Exception) {
                            ""
                        }
                    }
                    Text(formattedDate)
                }
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Default.LocationOn, contentDescription = "location")
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(event.address)
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))

    }
}
