package com.dalvitor.pythiangames.screens

import androidx.compose.foundation.lazy.LazyListScope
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
                        com.dalvitor.pythiangames.screens.views.EventSponsorItem(sponsor)
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = items as Map<String, List<Any>>
                for ((dateHeader, items) in map) {
                    scope.item {
                        HistoryDateHeader(dateHeader)
                    }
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
