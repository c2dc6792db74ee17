/*
 * Checks that the splash screen shows the app name and, once its delay has passed on the compose
 * test clock, starts the main activity as a fresh task.
 */
package com.dalvitor.pythiangames.activity

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.dalvitor.pythiangames.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val splash = createAndroidComposeRule<SplashActivity>()

    @Test
    fun splashOpensTheMainScreen() {
        // Reading the stub points the base-URL property at this sandbox's backend before the
        // splash runs.
        TestBackend.stub
        splash.onNodeWithText("Pythian Games").assertExists()
        // The compose main clock drives the splash's wait, so advancing it by 3000 ms replaces
        // waiting in real time.
        splash.mainClock.advanceTimeBy(3000)
        splash.waitForIdle()
        val next = shadowOf(splash.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The flags are compared exactly, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
    }
}
