/*
 * Drives the login, signup and OTP screens on Robolectric. Each test launches its activity twice:
 * first to check validation and failure paths, then a fresh launch with empty fields for the
 * success path. Fields are filled by their position among the editable nodes. Results are read
 * from started-activity intents, toasts and shared preferences.
 */
package com.dalvitor.pythiangames.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Picks the editable field by its order in the composition. On login, 0 is the username and 1
     * the password; on signup they are name, mobile, password and confirmation.
     */
    private fun type(field: Int, text: String) = compose.onAllNodes(hasSetTextAction())[field].performTextInput(text)

    /**
     * Takes the second node carrying the text, treating it as the button rather than a title that
     * shares the word, then lets the UI settle.
     */
    private fun press(text: String) = compose.onAllNodes(hasText(text))[1].performClick().also { compose.waitForIdle() }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun loginChecksFieldsAndOpensTheMainScreen() {
        TestBackend.stub
        // A device has an ANDROID_ID; Robolectric's doesn't until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        ActivityScenario.launch(LoginActivity::class.java).use {
            // Empty fields are checked on the spot, so the message is asserted without waiting.
            press("Login")
            compose.onNodeWithText("Username cannot be empty").assertExists()
            type(0, "runner")
            type(1, "wrong")
            press("Login")
            // A wrong password is only refused by the backend, so the test waits for its reply.
            waitForText("Invalid username or password")
        }
        ActivityScenario.launch(LoginActivity::class.java).use {
            type(0, "newbie")
            type(1, "firstrun")
            press("Login")
            // peek leaves the recorded start in place, so nextStartedActivity on the following
            // line still returns it.
            awaitMain { shadowOf(app).peekNextStartedActivity() != null }
            val next = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component?.className)
            assertTrue(next.getBooleanExtra("comeFromLogin", false))
            assertTrue(app.getSharedPreferences("auth", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false))
            // This account's login is expected to store the "dev" API client choice.
            assertEquals("dev", app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("api_client", null))
        }
    }

    @Test
    fun signupChecksEachFieldThenAsksForTheCode() {
        ActivityScenario.launch(SignupActivity::class.java).use {
            // Validation runs as the user types: five digits already raise the length message.
            type(1, "12345")
            waitForText("Mobile number must be 10 digits")
            type(2, "secret1")
            type(3, "secret2")
            waitForText("Passwords do not match")
            // Clicking with the name still blank must show the name error and start nothing.
            compose.onAllNodes(hasText("Sign up"))[1].performClick()
            waitForText("Name cannot be empty")
            assertEquals(null, shadowOf(app).peekNextStartedActivity())
        }
        ActivityScenario.launch(SignupActivity::class.java).use {
            type(0, "Asha")
            type(1, "5550100123")
            type(2, "secret1")
            type(3, "secret1")
            compose.onAllNodes(hasText("Sign up"))[1].performClick()
            // A valid form starts the OTP screen straight from the click, so no wait is needed.
            val next = shadowOf(app).nextStartedActivity
            assertEquals(OtpActivity::class.java.name, next.component?.className)
            assertEquals("5550100123", next.getStringExtra("EmailOrPhone"))
        }
    }

    @Test
    fun otpOpensTheMainScreenOnlyForTheRightCode() {
        // The same intent serves both launches, so each one receives the same number.
        val intent = Intent(app, OtpActivity::class.java).putExtra("EmailOrPhone", "5550100123")
        ActivityScenario.launch<OtpActivity>(intent).use {
            compose.onNodeWithText("Enter the code sent to 5550100123").assertExists()
            type(0, "111111")
            compose.onNodeWithText("Verify").performClick()
            // A wrong code only shows a toast and leaves the user on the OTP screen.
            assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast())
            assertEquals(null, shadowOf(app).peekNextStartedActivity())
        }
        ActivityScenario.launch<OtpActivity>(intent).use {
            type(0, "123456")
            compose.onNodeWithText("Verify").performClick()
            // The right code leads straight to the main screen.
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        }
    }
}
