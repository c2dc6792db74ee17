/*
 * Exercises MainActivity's top bar, drawer, bottom bar, back handling, update prompt and session
 * expiry against the backend stub. Tests that need a user call loginAs before start(), and the
 * rest run logged out. The scenario is kept so that close() can shut it after every test and put
 * the stub's appVersion build back to 1.
 */
package com.dalvitor.pythiangames.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.keepLogin
import com.dalvitor.pythiangames.loginAs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Set only by start(), and back() and the update test use it with !!, so start() must come
     * first.
     */
    private var scenario: ActivityScenario<MainActivity>? = null
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun start() {
        TestBackend.stub
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // Waiting for idle lets the first composition and its startup work settle before any node
        // is searched.
        compose.waitForIdle()
    }

    @After
    fun close() {
        scenario?.close()
        // The stub's JSON lives in the TestBackend object, not the test, so a build raised by one
        // test would leak into the next without this reset.
        TestBackend.stub.data.getAsJsonObject("appVersion").addProperty("build", 1)
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Clicks the first node with the text, then waits so the next lookup sees the new screen.
     */
    private fun click(text: String) = compose.onAllNodes(hasText(text))[0].performClick().also { compose.waitForIdle() }

    /**
     * Searches the unmerged tree so an icon's own description is found even when its parent merges
     * semantics.
     */
    private fun tab(name: String) =
        compose.onNodeWithContentDescription(name, useUnmergedTree = true).performClick().also { compose.waitForIdle() }

    /** The drawer is composed after the screen, so its node is the last with that text. */
    private fun drawerClick(text: String) = compose.onAllNodes(hasText(text)).onLast().performClick().also { compose.waitForIdle() }

    private fun openDrawer() = compose.onNodeWithContentDescription("Menu").performClick().also { compose.waitForIdle() }

    /**
     * Goes through the back dispatcher, the same path a system back press takes.
     */
    private fun back() = scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    /**
     * Consumes the next recorded start, so successive calls return successive intents.
     */
    private fun opened(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun topBarGreetsTheUserAndOpensTheProfile() {
        loginAs("runner", "secret123")
        start()
        waitForText("Welcome Ravi Kumar")
        // Tapping the avatar must lead to a screen showing the user's email.
        compose.onNodeWithContentDescription("Profile image").performClick()
        waitForText("ravi@example.com")
    }

    @Test
    fun topBarBadgeCountsUnreadAndSettingsOpenNotifications() {
        loginAs("runner", "secret123")
        start()
        waitForText("Welcome Ravi Kumar")
        // The unread badge appears once notifications arrive, so the test waits for the count "2".
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("2")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Settings").performClick()
        waitForText("Race day")
    }

    @Test
    fun readyToRunScrollsHomeToTheChallenges() {
        loginAs("runner", "secret123")
        start()
        waitForText("Ready to Run")
        tab("Events")
        // From the Events tab, the button must bring Home back scrolled to the challenges.
        click("Ready to Run")
        waitForText("Your Challenges")
    }

    @Test
    fun drawerFollowsMenuAndSocialLinksAndLogsOut() {
        loginAs("runner", "secret123")
        start()
        openDrawer()
        waitForText("About Us")
        drawerClick("About Us")
        // Drawer links leave the app as view intents, so only the data URL is checked.
        assertEquals("https://pythiangames.example/about", opened().dataString)
        compose.onNodeWithContentDescription("Facebook").performClick()
        assertEquals("https://facebook.example/pythiangames", opened().dataString)
        drawerClick("Log Out")
        waitForText("Are you sure you want to logout?")
        // Matching both the text and a click action singles out the dialog's button.
        compose.onNode(hasText("Logout") and hasClickAction()).performClick()
        // The default is true, so a missing key still counts as logged in; only a stored false
        // ends the wait.
        compose.waitUntil(10_000) { !app.getSharedPreferences("auth", Context.MODE_PRIVATE).getBoolean("isLoggedIn", true) }
        // The drawer offers "Register" only when logged out.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Register")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun drawerOffersLoginRegisterAndDemoRunsWhenLoggedOut() {
        // No loginAs here, so the drawer shows its logged-out entries.
        start()
        openDrawer()
        drawerClick("Login")
        assertEquals(LoginActivity::class.java.name, opened().component?.className)
        drawerClick("Register")
        // Register opens the signup page outside the app, while Login opens an activity.
        assertEquals("https://enroll.sample.example/auth/signup", opened().dataString)
        drawerClick("Demo Run")
        assertEquals(DemoRunActivity::class.java.name, opened().component?.className)
    }

    @Test
    fun drawerMenuLinkNavigatesInTheApp() {
        start()
        openDrawer()
        drawerClick("Events")
        // "Search" appearing marks the Events screen.
        waitForText("Search")
    }

    @Test
    fun bottomBarNavigatesAndSupportLeavesTheApp() {
        loginAs("runner", "secret123")
        start()
        tab("Events")
        waitForText("Search")
        tab("History")
        waitForText("No history record found")
        tab("Notification")
        waitForText("Race day")
        tab("Support")
        // Support opens a chat link instead of an app screen.
        assertEquals("https://wa.me/+15550100000", opened().dataString)
    }

    @Test
    fun backPopsRoutesThenAsksBeforeExit() {
        start()
        tab("Events")
        waitForText("Search")
        back()
        compose.waitForIdle()
        // The first back pops the Events route, so no "Search" node may remain.
        assertEquals(0, compose.onAllNodes(hasText("Search")).fetchSemanticsNodes().size)
        back()
        // At the start route, back asks before leaving instead of closing the app.
        waitForText("Are you sure you want to exit the app?")
        click("Exit")
        scenario!!.onActivity { assert(it.isFinishing) }
    }

    @Test
    fun updateDialogOffersTheStoreAndCountsSkips() {
        // Raising the stub's build to 5 makes the app offer an update.
        TestBackend.stub.data.getAsJsonObject("appVersion").addProperty("build", 5)
        start()
        waitForText("Version 1.5 is available")
        click("Skip")
        // Each skip is counted in the activity's private preferences.
        scenario!!.onActivity { assertEquals(1, it.getPreferences(0).getInt("skip_count", 0)) }
        scenario!!.recreate()
        // One skip does not silence the prompt: it returns after recreation.
        waitForText("Version 1.5 is available")
        click("Update")
        assertEquals("market://details?id=com.dalvitor.pythiangames", opened().dataString)
    }

    @Test
    fun expiredSessionLogsOut() {
        // The login is saved with a token the stub rejects, so the first authenticated call ends
        // the session.
        keepLogin(loginAs("runner", "secret123").copy(access_token = "expired"))
        start()
        waitForText("Session Expired")
        click("Logout")
        compose.waitUntil(10_000) { !app.getSharedPreferences("auth", Context.MODE_PRIVATE).getBoolean("isLoggedIn", true) }
        // After logout the expiry dialog must be gone, not merely covered.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Session Expired")).fetchSemanticsNodes().isEmpty() }
    }
}
