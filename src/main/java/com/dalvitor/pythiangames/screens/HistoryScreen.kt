/*
 * Renders the user's activity history as a list of cards grouped by date. HistoryScreen loads
 * stored credentials once and passes them to the view model's history request. It then chooses
 * between a loading screen, an error message and the list, based on the view model's historyState.
 * On success, items are grouped by their date string, and each group gets a formatted header
 * followed by one HistoryCard per item. Each card ends with an AnimatedIconRow whose like and
 * share toggles live only in that card's local Compose state.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvitor.pythiangames.data.imterfaces.LocalUserDataSource
import com.dalvitor.pythiangames.data.modal.HistoryItem
import com.dalvitor.pythiangames.data.modal.HistoryState
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.widget.LoadingFullScreen
import com.dalvitor.pythiangames.widget.RoundedSearchBar
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun AnimatedIconRow() {
    // Both flags are remembered per composition, so they start false and reset whenever the card
    // leaves composition, for example when the lazy list scrolls it away.
    var thumbUpSelected by remember { mutableStateOf(false) }
    var shareSelected by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(30.dp),
        verticalAlignment = Alignment.Top
    ) {

        // ----------- THUMBS UP ICON -----------
        val thumbUpScale by animateFloatAsState(
            targetValue = if (thumbUpSelected) 1.2f else 1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessMedium
            ),
            label = "thumbUpScale"
        )

        // The tint moves over a fixed 300 ms tween. The scale uses a medium-bouncy spring, so
        // toggling on can overshoot 1.2 briefly before settling.
        val thumbUpColor by animateColorAsState(
            targetValue = if (thumbUpSelected) MaterialTheme.colorScheme.primary else Color.Gray,
            animationSpec = tween(300),
            label = "thumbUpColor"
        )

        // Clicking only flips the flag; the scale and tint above follow because they read the flag
        // as their animation targets.
        Icon(
            imageVector = Icons.Filled.ThumbUp,
            contentDescription = "Thumb Up",
            tint = thumbUpColor,
            modifier = Modifier
                .scale(thumbUpScale)
                .clickable { thumbUpSelected = !thumbUpSelected }
        )

        // ----------- SHARE ICON -----------
        val shareScale by animateFloatAsState(
            targetValue = if (shareSelected) 1.2f else 1f,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioMediumBouncy,
                stiffness = Spring.StiffnessMedium
            ),
            label = "shareScale"
        )

        // The share icon mirrors the thumb-up logic with its own independent flag, so the two
        // toggles never affect each other.
        val shareColor by animateColorAsState(
            targetValue = if (shareSelected) MaterialTheme.colorScheme.primary else Color.Gray,
            animationSpec = tween(300),
            label = "shareColor"
        )

        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = "Share",
            tint = shareColor,
            modifier = Modifier
                .scale(shareScale)
                .clickable { shareSelected = !shareSelected }
        )
    }
}

/**
 * A null item shows "N/A" as the title, but the string templates below render every other field as
 * the text "null".
 */
@Composable
fun HistoryCard(items: HistoryItem?) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = 4.dp
        )
    ) {
        // The background uses the card's own surface colour, so the rounded shape is not visibly
        // distinct from the card.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.surface,
                    shape = RoundedCornerShape(8.dp)
                )
        ) {
            // The title is always black regardless of the theme's surface colour.
            Text(
                text = items?.eventName ?: "N/A",
                style = MaterialTheme.typography.titleLarge,
                color = Color.Black,
            )

            Spacer(modifier = Modifier.height(8.dp))

            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))


            // subGame is interpolated directly, so a null value appears as the word "null".
            Text(
                text = "${items?.subGame}",
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )

            Text(text = "Distance Covered : ${items?.distance}")
            // timeStamp is shown exactly as received, with no formatting, under the "Time Taken"
            // label.
            Text(text = "Time Taken : ${items?.timeStamp}")
            Text(text = "Speed : ${items?.speed}")
            Text(text = "Status : ${items?.status}")
            Spacer(modifier = Modifier.height(16.dp))

            // Every card composes its own AnimatedIconRow, so each card's toggles are separate.
            AnimatedIconRow()
        }
    }
}

@Composable
fun HistoryScreen(context: Context, viewModel: MainViewModel, localDataSource: LocalUserDataSource) {

    var searchQuery by remember { mutableStateOf("") }

    val keyboardController = LocalSoftwareKeyboardController.current

    // The Unit key makes this run once when the screen enters composition, not on recompositions.
    // It runs again if the screen leaves and later returns.
    LaunchedEffect(Unit) {
        val localUserData = localDataSource.load()

        // When nothing is stored, the request still goes out, with an empty token and user id 0.
        val token = localUserData?.access_token ?: ""
        val userId = localUserData?.userid ?: 0
        viewModel.getHistory(context, token, userId)
    }


    // Binding historyState to a val lets each branch smart-cast it and read message or historyList
    // from that same snapshot.
    when (val historyState = viewModel.historyState) {
        is HistoryState.Loading -> {
            LoadingFullScreen("Loading")
        }

        is HistoryState.Error -> {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = historyState.message,
                    color = Color.Gray,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                )
            }
        }

        is HistoryState.Success -> {
            // A null history list is treated as empty, which leaves only the spacer and search bar
            // on screen.
            val items = historyState.historyList ?: emptyList()
            // groupBy keeps groups in the order each date first appears and keeps items in their
            // original order inside each group.
            val groupedData: Map<String, List<HistoryItem>> = items.groupBy { it.date }

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                // The query is held in this screen's remembered state; the two remaining arguments
                // are passed as null.
                RoundedSearchBar(searchQuery, { query ->
                    searchQuery = query
                }, null, null)

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                ) {

                    // Each date contributes one header item followed by its cards. No keys are
                    // given, so list items are identified by position.
                    groupedData.forEach { (date, items) ->
                        item {
                            Text(
                                // Dates arrive as dd/MM/yyyy; unparseable ones are shown as-is
                                text = try {
                                    // SimpleDateFormat parses leniently by default, so an
                                    // out-of-range day such as 32/01/2024 rolls over into February
                                    // instead of failing. Text that does not match at all throws
                                    // and falls to the catch below.
                                    val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                    val dateObj = inputFormat.parse(date)
                                    // The day number is formatted in Locale.US so toInt always
                                    // sees ASCII digits, whatever the default locale's numerals
                                    // are. If parsing yields null, the day falls back to 0.
                                    val dayOfMonth = dateObj?.let { SimpleDateFormat("d", Locale.US).format(it).toInt() } ?: 0
                                    // Examples: 22 gives "nd", 23 gives "rd", 13 gives "th"
                                    // through the 11 to 13 check, and 30 gives "th".
                                    val suffix = if (dayOfMonth in 11..13) "th" else when (dayOfMonth % 10) { 1 -> "st"; 2 -> "nd"; 3 -> "rd"; else -> "th" }
                                    // The day gets its ordinal suffix: "01/03/2024" renders as
                                    // "1st March 2024", and 11 to 13 take "th".
                                    val outputFormat = SimpleDateFormat("d'$suffix' MMMM yyyy", Locale.getDefault())
                                    // The suffix is embedded as a quoted literal in the pattern,
                                    // while the month name follows the default locale.
                                    val day = dateObj?.let { outputFormat.format(it) }
                                    day ?: date
                                } catch (e: Exception) {
                                    // Any exception, including a parse failure, shows the raw date
                                    // string as the header.
                                    date
                                },
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                                color = Color.Black,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }

                        // This items is the group's list from the forEach, shadowing the full
                        // history list of the same name declared above.
                        items(items) { item ->
                            HistoryCard(item)
                            // The spacer sits inside the same lazy item as its card, so it scrolls
                            // with the card.
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }
            }
        }
    }
}
