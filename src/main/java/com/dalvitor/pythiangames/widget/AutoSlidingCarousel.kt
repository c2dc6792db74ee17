/*
 * Shows sponsor logos in a card as a row that slides by itself, but only when the view model's
 * sponsors state is a success with a non-empty list. The list is tripled and the row starts on the
 * middle copy. One effect offsets the first position on launch, and another moves one item forward
 * every three seconds, jumping back to the middle copy near the end. Each logo is scaled and faded
 * by its distance from the viewport center, which it reads from the same list state that the
 * effects scroll.
 */
package com.dalvitor.pythiangames.widget

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dalvitor.pythiangames.data.modal.MainViewModel
import com.dalvitor.pythiangames.data.modal.SponsorsState
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * Reads globalSponsorsState once per composition. Any state other than Success, or a null or empty
 * list, draws nothing at all.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AutoSlidingCarousel(viewModel: MainViewModel,
                        context: Context,
                        ) {
    val globalSponsorsState = viewModel.globalSponsorsState
    when (globalSponsorsState) {
        is SponsorsState.Success -> {
            // A null sponsorsList is treated as empty, so no carousel is shown for it.
            val originalItems = globalSponsorsState.sponsorsList ?: emptyList()
            if (originalItems?.isNotEmpty() == true) {
                // Three copies of the list let the row scroll forward past the middle copy and
                // then jump back to it without a visible change. The copies are remembered per
                // list, so a new sponsors list is shown in place of the old one.
                val repeatedItems = remember(originalItems) { originalItems + originalItems + originalItems }
                // The size is also the index of the first item of the second copy. For example, 4
                // sponsors give 12 items and a middleIndex of 4.
                val middleIndex = originalItems.size

                // **State to track Lazy List scrolling**
                val listState = rememberLazyListState(initialFirstVisibleItemIndex = middleIndex)
                val coroutineScope = rememberCoroutineScope()
                val density = LocalDensity.current

                // **Snap to the center item on launch**
                LaunchedEffect(Unit) {
                    // Converts dp to pixels at the current density. At density 2, the width is
                    // 200px and the spacing is 32px, so the offset passed below is -116px.
                    val itemWidthPx = with(density) { 100.dp.toPx() }
                    val spacingPx = with(density) { 16.dp.toPx() }
                    // Negative offset of half an item width plus spacing
                    listState.scrollToItem(middleIndex, (-(itemWidthPx + spacingPx) / 2).toInt())
                }

                // **Auto-sliding effect with infinite loop**
                LaunchedEffect(listState.firstVisibleItemIndex) {
                    delay(3000) // ⏳ Keep 3-second delay
                    val nextIndex = listState.firstVisibleItemIndex + 1
                    listState.animateScrollToItem(nextIndex) // Smooth scroll

                    // **Jump back to the middle copy once the last copy is reached**
                    if (nextIndex >= repeatedItems.size - originalItems.size) {
                        // This changes the first visible index, which restarts the effect above
                        // from the middle copy.
                        listState.scrollToItem(middleIndex) // **Instant reset to center (no animation)**
                    }
                }

                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 5.dp, bottom = 15.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(
                        MaterialTheme.colorScheme.surface,
                    ),
                    elevation = CardDefaults.cardElevation(4.dp),
                    border = null,
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = "Our Sponsors",
                            modifier = Modifier
                                .fillMaxWidth(),  // Ensures proper centering
                            color = Color.Black,
                            textAlign = TextAlign.Center,  // Center text
                            style = MaterialTheme.typography.titleLarge
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        // Bound to listState, so the scrolling effects above and the scaling below
                        // all act on this row.
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            state = listState,  // Attach the scroll state
                            contentPadding = PaddingValues(horizontal = 30.dp, vertical = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(25.dp)
                        ) {
                            itemsIndexed(repeatedItems) { index, item ->
                                // **Calculate dynamic scaling effect**
                                val viewportCenter = listState.layoutInfo.viewportEndOffset / 2
                                val visibleItem = listState.layoutInfo.visibleItemsInfo.find { it.index == index }

                                // The fraction is the item's distance from the center divided by
                                // half the viewport, and items not yet laid out get 1. For
                                // example, with a 1000px viewport, an item at offset 600 with size
                                // 200 has its center at 700, giving a fraction of 0.2.
                                val fraction = visibleItem?.let {
                                    val itemCenter = it.offset + (it.size / 2)
                                    abs(viewportCenter - itemCenter).toFloat() / viewportCenter.toFloat()
                                } ?: 1f

                                // Interpolates from 1 at the center to 0.8 at a fraction of 1 or
                                // more. A fraction of 0.2 gives 0.8 + 0.2 × 0.8 = 0.96.
                                val scale = (1f - fraction.coerceIn(0f, 1f)).let { it * 1f + (1 - it) * 0.8f }
                                // Same interpolation, from 1 down to 0.2. A fraction of 0.2 gives
                                // 0.8 + 0.2 × 0.2 = 0.84.
                                val alpha = (1f - fraction.coerceIn(0f, 1f)).let { it * 1f + (1 - it) * 0.2f }

                                // The graphicsLayer only changes drawing, so each box still takes
                                // 85dp in layout and the spacing between boxes stays fixed while
                                // scaling.
                                Box(
                                    modifier = Modifier
                                        .graphicsLayer {
                                            scaleX = scale
                                            scaleY = scale
                                            this.alpha = alpha // Fade out non-center items
                                        }
                                        .size(85.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .background(Color.LightGray),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The logo path is appended to a fixed base URL, and Coil
                                    // loads the image asynchronously.
                                    val imageUrl = "https://res.example/${item.logoURL}"
                                    val painter = rememberAsyncImagePainter(model = imageUrl)

                                    // Crop fills the whole 85dp box, trimming any part of the logo
                                    // that does not match its aspect ratio.
                                    Image(
                                        painter = painter,
                                        contentDescription = "Sponsor Logo",
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }
                }
            }

        }
        else->{

        }
    }
}
