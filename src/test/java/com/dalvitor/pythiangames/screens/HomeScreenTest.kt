/*
 * Exercises MainActivity's home list against TestBackend: sponsors, events, a signed-in user's
 * challenges, and the first-visit banner. start signs in when a user is given, launches the
 * activity and waits for the banner. tap runs click actions directly, and scrollTo retries a
 * scroll until its section has loaded. close shuts the activity after each case.
 */
package com.dalvitor.pythiangames.screens

import android.app.Application
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.activity.CounterActivity
import com.dalvitor.pythiangames.activity.MainActivity
import com.dalvitor.pythiangames.loginAs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * With no user, nobody signs in and the home list is seen logged out.
     */
    private fun start(user: String? = null, password: String = "") {
        TestBackend.stub
        user?.let { loginAs(it, password) }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // The welcome banner comes with the update check; the rest of the list moves down then.
        waitFor(hasText("Go to games"))
    }

    @After
    fun close() {
        scenario?.close()
    }

    private fun waitFor(matcher: androidx.compose.ui.test.SemanticsMatcher) = compose.waitUntil(10_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /** Runs a node's click action wherever the list has scrolled it. */
    private fun tap(matcher: androidx.compose.ui.test.SemanticsMatcher) {
        compose.onAllNodes(matcher).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Scrolls the home list to the text once its section has loaded. */
    private fun scrollTo(text: String) {
        compose.waitUntil(10_000) {
            // performScrollToNode throws while the text is not yet in the list. runCatching turns
            // that into false, so waitUntil tries again for up to 10 s.
            runCatching { compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText(text)) }.isSuccess
        }
        compose.waitForIdle()
    }

    @Test
    fun sponsorsCarouselShowsTheGlobalSponsors() {
        start()
        waitFor(hasText("Upcoming"))
        scrollTo("Our Sponsors")
        waitFor(hasContentDescription("Sponsor Logo"))
        // At least three sponsor logos must be composed.
        assertTrue(compose.onAllNodes(hasContentDescription("Sponsor Logo")).fetchSemanticsNodes().size >= 3)
    }

    @Test
    fun eventsSectionSwitchesTabsAndOpensAnEvent() {
        start()
        waitFor(hasText("Stadium Road"))
        // The Previous tab shows an event at Hill Station, and Upcoming brings back Stadium Road.
        tap(hasText("Previous"))
        waitFor(hasText("Hill Station"))
        tap(hasText("Upcoming"))
        waitFor(hasText("Stadium Road"))
        // Opening City Marathon shows its sponsors, among them Metro Mart.
        tap(hasContentDescription("City Marathon", substring = true))
        waitFor(hasContentDescription("Metro Mart"))
    }

    @Test
    fun challengesOpenDetailsUpdatesAndTheRun() {
        start("runner", "secret123")
        scrollTo("Your Challenges")
        waitFor(hasText("More Detail"))
        // More Detail opens a view naming Asha Rao. Each view is closed with its Close button
        // before the next one opens.
        compose.onAllNodes(hasText("More Detail")).onFirst().performClick()
        waitFor(hasText("Asha Rao"))
        compose.onAllNodes(hasContentDescription("Close")).onFirst().performClick()
        compose.onAllNodes(hasText("Latest Updates")).onFirst().performClick()
        waitFor(hasText("Bib collection opens 25 Feb"))
        compose.onAllNodes(hasContentDescription("Close")).onFirst().performClick()
        compose.onAllNodes(hasText("Start")).onFirst().performClick()
        // Start launches CounterActivity with the challenge's title, event id and distance as
        // strings: the 10K challenge for event 11 sends 10000.
        val run = shadowOf(app).nextStartedActivity
        assertEquals(CounterActivity::class.java.name, run.component?.className)
        assertEquals("10K", run.getStringExtra("marathonTitle"))
        assertEquals("11", run.getStringExtra("marathonEventID"))
        assertEquals("10000", run.getStringExtra("marathonDistance"))
    }

    @Test
    fun noChallengesShowsAnEmptyCarousel() {
        start("newbie", "firstrun")
        scrollTo("Your Challenges")
        // A user with no challenges still gets the section, but no More Detail button.
        assertFalse(compose.onAllNodes(hasText("More Detail")).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun welcomeBannerGoesToGamesAndAsksForTrackingPermissions() {
        start()
        compose.onAllNodes(hasText("Allow tracking")).onFirst().performClick()
        compose.waitForIdle()
        // Allow tracking shows an AlertDialog first.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        compose.onAllNodes(hasText("Go to games")).onFirst().performClick()
        compose.waitForIdle()
        // Go to games stores first_time_login as false in the activity's private preferences, and
        // the banner goes away.
        scenario!!.onActivity { assertFalse(it.getPreferences(0).getBoolean("first_time_login", true)) }
        assertFalse(compose.onAllNodes(hasText("Go to games")).fetchSemanticsNodes().isNotEmpty())
    }
}
