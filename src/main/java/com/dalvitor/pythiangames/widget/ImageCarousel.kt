/*
 * Shows remote images in a horizontal pager, one image per page, and moves to the next page on a
 * timer.
 */
package com.dalvitor.pythiangames.widget

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

/**
 * Images that advance one page every intervalMillis, wrapping round at the end.
 */
@Composable
fun ImageCarousel(items: List<String>, modifier: Modifier, intervalMillis: Long) {
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Keyed on the current page, the effect is cancelled and restarted after every page change,
    // whether automatic or a swipe. The full interval is therefore always waited from the latest
    // page.
    LaunchedEffect(pagerState.currentPage, items.size) {
        // With no items there is no page to move to, and the modulo below would divide by zero.
        if (items.isEmpty()) return@LaunchedEffect
        delay(intervalMillis)
        // With 3 items on page 2, (2 + 1) % 3 gives 0, so the pager animates back to the first
        // image.
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % items.size)
    }
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        AsyncImage(model = items[page], contentDescription = null, contentScale = ContentScale.Crop)
    }
}
