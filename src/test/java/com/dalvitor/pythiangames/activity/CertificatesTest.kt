/*
 * Runs the certificate list and preview activities on Robolectric against the backend stub. It
 * logs in through loginAs, launches each activity with ActivityScenario and waits on compose
 * semantics. It then checks the intents started, the latest toast and the files written to the
 * Downloads folder and the cache folder.
 */
package com.dalvitor.pythiangames.activity

import android.app.Application
import android.content.Intent
import android.os.Environment
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dalvitor.pythiangames.TestBackend
import com.dalvitor.pythiangames.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CertificatesTest {
    /**
     * An empty rule: the activities are launched by ActivityScenario inside each test, and the
     * rule only finds their compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls for up to 10 seconds until any node matches, and fails the test on timeout.
     */
    private fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(10_000) {
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Builds the intent the preview activity reads its "type" and "link" extras from.
     */
    private fun preview(type: String, link: String) = Intent(app, CertificatePreviewActivity::class.java)
        .putExtra("type", type).putExtra("link", link)

    private fun downloads() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Test
    fun certificatesListOpensAPreview() {
        loginAs("runner", "secret123")
        ActivityScenario.launch(CertificatesActivity::class.java).use {
            // "Winter Dash" appearing marks the list as loaded; a different entry, "Spring
            // Sprint", is then tapped.
            waitFor(hasText("Winter Dash"))
            compose.onNodeWithText("Spring Sprint").performClick()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(CertificatePreviewActivity::class.java.name, opened.component?.className)
            assertEquals("image", opened.getStringExtra("type"))
            // An image certificate carries its picture inline as a base64 PNG data URL.
            assertTrue(opened.getStringExtra("link")!!.startsWith("data:image/png;base64,"))
        }
    }

    @Test
    fun userWithoutCertificatesIsToldSo() {
        loginAs("newbie", "firstrun")
        ActivityScenario.launch(CertificatesActivity::class.java).use {
            waitFor(hasText("No certificates found"))
        }
    }

    @Test
    fun previewSavesTheImageAndThePdfToDownloads() {
        loginAs("runner", "secret123")
        // Reads the first user's certificate entries straight from the stub's JSON, so the test
        // uses the same link the backend serves.
        val links = TestBackend.stub.data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("certificates")
        ActivityScenario.launch<CertificatePreviewActivity>(preview("image", links[1].asJsonObject.get("certificate_link").asString)).use {
            compose.onNodeWithText("Download").performClick()
            assertEquals("Saved to Downloads", ShadowToast.getTextOfLatestToast())
            // Only the file's prefix and suffix are checked.
            assertTrue(downloads().listFiles()!!.any { it.name.startsWith("certificate_") && it.name.endsWith(".png") })
        }
        // A PDF preview gets a URL on the stub server, so the activity must fetch the file first.
        ActivityScenario.launch<CertificatePreviewActivity>(preview("PDF", TestBackend.stub.url() + "certificates/101-winter-dash.pdf")).use {
            // A non-empty cache file shows the fetch has finished.
            compose.waitUntil(10_000) { File(app.cacheDir, "certificate.pdf").length() > 0 }
            // Clicking is retried until the saved file exists. runCatching swallows failures while
            // the button is not yet ready.
            compose.waitUntil(10_000) {
                runCatching { compose.onNodeWithText("Download").performClick() }
                File(downloads(), "downloaded_file.pdf").exists()
            }
            // A real PDF starts with the bytes "%PDF", which tells it apart from an error page
            // written to the file.
            assertTrue(File(downloads(), "downloaded_file.pdf").readText().startsWith("%PDF"))
            // Its first page shows.
            waitFor(hasContentDescription("Certificate"))
            // Once the downloaded copy is gone, saving says it failed.
            File(app.cacheDir, "certificate.pdf").delete()
            // With the cached copy deleted there is nothing to copy into Downloads, so this click
            // must report failure.
            compose.onNodeWithText("Download").performClick()
            assertEquals("Failed to save file", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun certificateThatCantBeFetchedSaysSo() {
        TestBackend.stub
        // For a link that cannot be fetched, the preview shows a message instead of a page.
        ActivityScenario.launch<CertificatePreviewActivity>(preview("PDF", TestBackend.stub.url() + "certificates/missing.pdf")).use {
            waitFor(hasText("The certificate can't be shown"))
        }
    }
}
