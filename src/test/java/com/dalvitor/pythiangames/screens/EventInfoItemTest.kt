/*
 * Renders single event views in a bare Compose host. One case fills an EventItem by position and
 * checks how the row formats participants, dates and address; the other opens the details screen
 * on a fresh view model with no event chosen.
 */
package com.dalvitor.pythiangames.screens

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.data.modal.EventItem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventInfoItemTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsParticipantsDateRangeAndAddress() {
        // Dates go in as day-month-year strings: "05-03-2024" must show as "5 Mar, 2024", and the
        // participant count "120" as "120+".
        val event = EventItem(
            7, "City Run", "", "", "05-03-2024", "07-03-2024", "Stadium Road", "", "", "", "",
            "Spring run", "Ten kilometres", "120", "Register", ""
        )
        // EventInfoItem returns a composable, which is then called inside setContent.
        compose.setContent { EventInfoItem(event)() }

        compose.onNodeWithText("120+").assertExists()
        compose.onNodeWithText("5 Mar, 2024 to 7 Mar, 2024").assertExists()
        compose.onNodeWithText("Stadium Road").assertExists()
        compose.onNodeWithContentDescription("runner image").assertExists()
    }

    @Test
    fun detailsRouteWithoutAnEventSaysSo() {
        val viewModel = TestBackend.viewModel()
        compose.setContent { EventDetailsScreen(viewModel, androidx.compose.ui.platform.LocalContext.current) }
        compose.onNodeWithText("No event selected").assertExists()
    }
}
