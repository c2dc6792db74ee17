/*
 * Robolectric tests that drive MainActivity's Compose screens for a logged-in user and check what
 * the notification, history and profile screens show. Each test logs in with loginAs first and may
 * change backend data through the app, such as a read mark or pushed progress rows. It then calls
 * open to launch MainActivity and pick a tab, and waitFor to poll until a text appears. The
 * compose rule is empty, so it works on whichever activity ActivityScenario launches. close shuts
 * that activity after each test and undoes the data changes.
 */
package com.dalvitor.pythiangames.screens

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.activity.MainActivity
import com.dalvitor.pythiangames.activity.NotificationDetailActivity
import com.dalvitor.pythiangames.core.network.ApiResponse
import com.dalvitor.pythiangames.data.modal.MarathonProgress
import com.dalvitor.pythiangames.data.modal.PushProgressRequest
import com.dalvitor.pythiangames.loginAs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Null until open runs; close() uses ?. so a test that never opens still tears down.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A null tab leaves the activity on the screen it starts on, which the profile test uses; the
     * unmerged tree is searched so the match is the node that carries the description itself.
     */
    private fun open(tab: String?) {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Lets the first composition finish before the tab is searched for.
        compose.waitForIdle()
        tab?.let { compose.onNodeWithContentDescription(it, useUnmergedTree = true).performClick() }
        // Lets the chosen tab's screen compose before the test queries it.
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario?.close()
        // The stand-in keeps marks and pushed rows for the JVM's other tests: the marked notification
        // is unread again, and the runner's history empty.
        val runner = TestBackend.stub.data.getAsJsonArray("users")[0].asJsonObject
        // The reset touches only users[0] and its notification at index 1, so these indexes must
        // keep pointing at the runner account and at the notification the first test marks.
        runner.getAsJsonArray("notifications")[1].asJsonObject.addProperty("markAsRead", 0)
        runner.remove("progress")
    }

    /**
     * Checks the whole tree until at least one node matches, for up to 10 000 ms; waitUntil throws
     * on timeout, which is how a missing text fails a test. It returns nothing, so callers query
     * the node again.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun notificationOpensItsDetailWhichMarksItRead() {
        val user = loginAs("runner", "secret123")
        open("Notification")
        waitFor(hasText("Race day"))
        // onFirst because the title may match more than one node; the OnClick semantics action
        // runs the click handler without injecting a touch.
        compose.onAllNodes(hasText("Race day")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // Robolectric records the started intent instead of showing the activity, so the test
        // takes it from the shadow application and launches it itself.
        val detail = shadowOf(app).nextStartedActivity
        assertEquals(NotificationDetailActivity::class.java.name, detail.component?.className)
        // The extra is a String, not an Int: "0" for this notification, still unread when opened.
        assertEquals("0", detail.getStringExtra("isRead"))
        scenario!!.close()

        // use closes the detail activity once its body text is shown.
        ActivityScenario.launch<NotificationDetailActivity>(detail).use {
            waitFor(hasText("City Marathon starts on 1 March"))
        }
        // The mark is kept: the badge counts one unread notification fewer on the next start.
        val viewModel = TestBackend.viewModel()
        viewModel.getNotifications(user.userid, user.access_token, app)
        // awaitMain polls because the fetch answers asynchronously; one fewer than before means
        // two unread before the detail opened and 1 now.
        com.dalvitor.pythiangames.awaitMain { viewModel.notificationCount.value == 1 }
    }

    @Test
    fun historyGroupsPushedProgressByDateAndNamesTheSubGame() {
        val user = loginAs("runner", "secret123")
        // 24 × 3600 × 1000 = 86 400 000 ms, so the second row is exactly one day after the first
        // and falls on the next date.
        val day = 24 * 3600 * 1000L
        val rows = listOf(
            MarathonProgress(eventid = 11, activityid = 5001, latitude = 1.0, longitude = 2.0, timestamp = 1_700_000_000_000, distance = 120, speed = 2f),
            MarathonProgress(eventid = 11, activityid = 5001, latitude = 1.0, longitude = 2.0, timestamp = 1_700_000_000_000 + day, distance = 300, speed = 2f)
        )
        // Rows are pushed through the repository, not the screens, so History can only show them
        // by reading them back from the backend; runBlocking because the push suspends.
        val pushed = runBlocking {
            TestBackend.viewModel().repository.pushToServer(
                PushProgressRequest("key", user.userid, "Bearer ${user.access_token}", "application/json", rows)
            )
        }
        // Stops here if the push failed, rather than timing out on the screen later.
        assertTrue(pushed is ApiResponse.Success)
        open("History")
        // One header a date: the first row's date, then its card.
        waitFor(hasText(SimpleDateFormat("d'th' MMMM yyyy").format(rows[0].timestamp)))
        waitFor(hasText("Distance Covered : 120 m"))
        // 10K is the sub-game expected for activity 5001, the activity both rows carry.
        waitFor(hasText("10K"))
    }

    @Test
    fun profileShowsTheUsersDetails() {
        loginAs("runner", "secret123")
        // No tab: the profile is reached through the profile image instead.
        open(null)
        compose.onNodeWithContentDescription("Profile image").performClick()
        waitFor(hasText("Ravi Kumar"))
        waitFor(hasText("175 cm"))
        // 42195 m lies further down the profile, so the first vertically scrollable node is
        // scrolled to it; performScrollToNode fails if no child matches, which makes this the
        // check.
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).onFirst()
            .performScrollToNode(hasText("42195 m"))
    }
}
