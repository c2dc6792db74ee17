// The app's host here: Robolectric stands in for the device. This starts the backend stand-in on
// 127.0.0.1, launches the manifest's launcher activity, lets the splash finish, follows the
// activity it opens, and prints what each screen shows, with a screenshot in target/screens/.
// Run it with: mvn -B test -Dtest=StartApp
package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendStub
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val backend = BackendStub(Paths.get("stubs/backend/backend-data.json")).start()
        System.setProperty("pythiangames.api.url", backend.url())
        val launcher = ApplicationProvider.getApplicationContext<android.app.Application>().packageManager
            .getLaunchIntentForPackage("com.dalvitor.pythiangames")!!
        ActivityScenario.launch<Activity>(launcher).use { splash ->
            compose.waitForIdle()
            show("splash", splash)
            compose.mainClock.advanceTimeBy(3000)
            compose.waitForIdle()
            var opened: Intent? = null
            splash.onActivity { opened = shadowOf(it).nextStartedActivity }
            ActivityScenario.launch<Activity>(opened!!).use { main ->
                for (tab in listOf("Home", "Events", "Notification", "History")) {
                    if (tab != "Home") compose.onNodeWithContentDescription(tab, useUnmergedTree = true).performClick()
                    compose.waitForIdle()
                    runCatching { compose.waitUntil(5_000) { compose.onAllNodes(hasText("Loading", substring = true)).fetchSemanticsNodes().isEmpty() } }
                    show(tab.lowercase(), main)
                }
            }
        }
        backend.stop()
    }

    /** Prints the texts on the screen and saves it as target/screens/<name>.png. */
    private fun show(name: String, scenario: ActivityScenario<Activity>) {
        scenario.onActivity { activity ->
            println("== ${activity.javaClass.simpleName}: $name")
            texts(compose.onAllNodes(isRoot())).forEach { println("   $it") }
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screens").mkdirs()
            File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun texts(roots: SemanticsNodeInteractionCollection): List<String> =
        roots.fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }.toList()
        }
}
