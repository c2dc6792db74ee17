/*
 * Fills a lazy list with four rows for one event, in the order header, sponsors, actions and
 * footer. Each row calls a composable that builds and at once invokes the matching item only when
 * the event is non-null.
 */
package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.dalvitor.pythiangames.data.modal.EventItem
import com.dalvitor.pythiangames.data.modal.SponsorsState

class EventDetailsItems(
    private val event: EventItem?,
    private val sponsorsState: com.dalvitor.pythiangames.data.modal.SponsorsState,
    private val context: Context
) : (LazyListScope) -> Unit {
    /**
     * Rows are added in call order, so this order is the on-screen order; no keys are given, so
     * each row is identified by its position.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            EventDetailsHeader(event)
        }
        scope.item {
            EventDetailsSponsors(event, sponsorsState)
        }
        scope.item {
            EventDetailsActions(event, context)
        }
        scope.item {
            EventDetailsFooter(event)
        }
    }
}

@Composable
fun EventDetailsHeader(event: EventItem?) {
    // A null event leaves this row empty rather than removing it, so the list still holds four
    // entries.
    event?.let { EventTitleItem(it)() }
}

@Composable
fun EventDetailsSponsors(event: EventItem?, sponsorsState: SponsorsState) {
    event?.let { EventSponsorsItem(it, sponsorsState)() }
}

@Composable
fun EventDetailsActions(event: EventItem?, context: Context) {
    event?.let { EventRegisterItem(it, context)() }
}

@Composable
fun EventDetailsFooter(event: EventItem?) {
    event?.let { EventInfoItem(it)() }
}
