/*
 * Emits lazy-list rows from an untyped collection whose shape is set by mode. Modes 0 and 1 read a
 * list of sponsors and add one row per sponsor. Any other mode reads a map from date header to
 * entries and adds a header row followed by that date's entries. If items is not a List or a Map
 * as mode expects, the cast throws ClassCastException.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalvitor.pythiangames.data.modal.HistoryItem
import com.dalvitor.pythiangames.data.modal.SponsorItem

class LazyItemsBuilder(
    private val items: Any,
    private val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = items as List<SponsorItem>
                // Each sponsor gets its own keyless item, so an empty list adds no rows.
                for (sponsor in list) {
                    scope.item {
                        EventDetailsSponsorItem(sponsor)
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = items as List<SponsorItem>
                for (sponsor in list) {
                    scope.item {
                        EventDetailsSponsorItem(sponsor)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = items as Map<String, List<Any>>
                // Sections follow the map's iteration order. The loop's items shadows the field
                // and holds only this date's entries.
                for ((dateHeader, items) in map) {
                    scope.item {
                        HistoryDateHeader(dateHeader)
                    }
                    // With key = null, rows are keyed by index, so remembered state follows
                    // position rather than entry.
                    scope.items(
                        items = items,
                        key = null,
                        contentType = HistoryItemTypes(items),
                        itemContent = HistoryItemContents(items)
                    )
                }
            }
        }
    }
}

@Composable
fun EventDetailsSponsorItem(sponsor: SponsorItem) {
    SponsorLogoItem(sponsor)()
}

@Composable
fun HistoryDateHeader(date: String) {
    Text(text = date, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = MaterialTheme.typography.titleMedium)
}

/** Every history row shares one content type. */
fun HistoryItemTypes(items: List<Any>): (Any) -> Any? = { HistoryItem::class }

/**
 * Each entry is cast to HistoryItem only when its row is composed, so a list holding any other
 * type fails at that point.
 */
fun HistoryItemContents(items: List<Any>): @Composable LazyItemScope.(Any) -> Unit = { HistoryCard(it as HistoryItem) }
