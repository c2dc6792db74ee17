/*
 * Drives the events tab of MainActivity against TestBackend's server: switching tabs, revealing
 * sponsors, searching, and opening an event's details. Each case launches the activity through
 * openEvents, waits for nodes with waitFor, and clicks through tap. close shuts the activity after
 * each case and sets the API address property back to TestBackend's url, since
 * serverErrorShowsItsMessage changes it.
 */
package com.dalvitor.pythiangames.screens

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openEvents() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForIdle()
        // Matches on the unmerged tree, so a content description set on a child of a merged node
        // is found too.
        compose.onNodeWithContentDescription("Events", useUnmergedTree = true).performClick()
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario?.close()
        // Set back after every case, because serverErrorShowsItsMessage points
        // pythiangames.api.url at a dead port and later cases need TestBackend's url.
        System.setProperty("pythiangames.api.url", TestBackend.stub.url())
    }

    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(matcher: SemanticsMatcher) {
        // Runs the click action of the first match instead of a touch, so the node does not need
        // to be on screen.
        compose.onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    @Test
    fun eventsListBothTabsAndRevealTheirSponsors() {
        TestBackend.stub
        openEvents()
        waitFor(hasText("City Marathon"))
        tap(hasText("Previous"))
        waitFor(hasText("Winter Dash"))
        tap(hasText("Upcoming"))
        waitFor(hasText("City Marathon"))
        tap(hasContentDescription("Show Sponsors"))
        // Moves Compose's test clock 4 s ahead before the sponsor logos are looked for.
        compose.mainClock.advanceTimeBy(4000)
        waitFor(hasContentDescription("Metro Mart"))
        waitFor(hasContentDescription("Hide Sponsors"))
    }

    @Test
    fun searchKeepsTheEventsWhoseTitleHoldsTheQuery() {
        TestBackend.stub
        openEvents()
        waitFor(hasText("City Marathon"))
        // The query is upper case yet finds "Night Run", so the match ignores case, while "City
        // Marathon" drops out.
        compose.onNode(hasSetTextAction()).performTextInput("NIGHT")
        waitFor(hasText("Night Run"))
        assertEquals(0, compose.onAllNodes(hasText("City Marathon")).fetchSemanticsNodes().size)
        tap(hasText("Previous"))
        // The query also filters the Previous tab.
        assertEquals(0, compose.onAllNodes(hasText("Winter Dash")).fetchSemanticsNodes().size)
    }

    @Test
    fun actionButtonOpensTheEventDetails() {
        TestBackend.stub
        openEvents()
        waitFor(hasText("City Marathon"))
        tap(hasContentDescription("Show Sponsors"))
        compose.mainClock.advanceTimeBy(4000)
        tap(hasContentDescription("Open City Marathon"))
        waitFor(hasText("Our Sponsors"))
        waitFor(hasContentDescription("City Cycles"))
        // Scrolls the first vertically scrollable node until "Register" is composed, so the tap
        // can reach it.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).onFirst()
            .performScrollToNode(hasText("Register"))
        tap(hasText("Register"))
        // Register hands its link to another activity; the started intent carries event 11's
        // register address.
        assertEquals("https://events.example/11/register", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun serverErrorShowsItsMessage() {
        TestBackend.stub
        // Nothing listens on port 9, so every call fails to connect.
        System.setProperty("pythiangames.api.url", "http://127.0.0.1:9/")
        openEvents()
        waitFor(hasText("ConnectException", substring = true))
    }
}
