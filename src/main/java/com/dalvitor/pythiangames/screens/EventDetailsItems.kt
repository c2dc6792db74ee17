package com.dalvitor.pythiangames.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import com.dalvitor.pythiangames.data.modal.EventItem

class EventDetailsItems(
    private val event: EventItem?,
    private val sponsorsState: com.dalvitor.pythiangames.data.modal.SponsorsState,
    private val context: Context
) : (LazyListScope) -> Unit {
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
