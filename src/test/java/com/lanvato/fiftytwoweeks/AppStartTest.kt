package com.lanvato.fiftytwoweeks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvato.fiftytwoweeks.presentation.views.MainActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android does: MainApp first, then the launcher activity of the manifest (or
 * the activity named by -Dlaunch.activity), then each screen it starts, results handed back to the
 * screen that asked for them, until the screen in front waits for the user. Prints the text of
 * that screen and writes a PNG of it (-Dlaunch.output).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int, val intent: Intent)

    @After
    fun stopApp() = stopKoin()

    @Test
    fun launcherScreenStartsThroughMainApp() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApp)
        assertNotNull(GlobalContext.getOrNull())

        val named = System.getProperty("launch.activity").orEmpty()
        val intent = if (named.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setClassName(app, if (named.startsWith(".")) app.packageName + named else named)
        }
        app.createProviders()
        val stack = arrayListOf(start(intent, -1))
        var shown = stack.last()
        var leftApp = false
        repeat(20) {
            if (leftApp) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val top = stack.lastOrNull() ?: return@repeat
            shown = top
            val next = shadowOf(top.controller.get()).nextStartedActivityForResult
            when {
                // An address or another app's screen: another app comes to the front, over the
                // screen that opened it, and the walk ends there.
                next != null && next.intent.component == null -> {
                    println("Leaves the app: ${next.intent}")
                    leftApp = true
                }
                next != null -> {
                    if (top.controller.get().isFinishing) close(stack) else top.controller.pause().stop()
                    stack.add(start(next.intent, next.requestCode))
                }
                top.controller.get().isFinishing -> close(stack)?.controller?.restart()?.resume()
            }
        }

        // The screen in front, or the last one shown when the app closed itself.
        val activity = (stack.lastOrNull() ?: shown).controller.get()
        val screen = activity.window.decorView
        val text = textOf(screen)
        println("Screen: ${activity.javaClass.name}")
        text.forEach { println("  $it") }
        val output = File(System.getProperty("launch.output") ?: "target/screen.png")
        output.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        output.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $output")
        // From the launcher, the start screen hands on to the home.
        if (named.isEmpty()) assertEquals(MainActivity::class.java, activity.javaClass)
        assertTrue(screen.width > 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, requestCode: Int): Screen {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Screen(Robolectric.buildActivity(type, intent).setup(), requestCode, intent)
    }

    /** Closes the screen in front; the one below gets its result when it asked for one. */
    private fun close(stack: MutableList<Screen>): Screen? {
        val closed = stack.removeAt(stack.size - 1)
        val finished = shadowOf(closed.controller.get())
        closed.controller.pause().stop().destroy()
        val below = stack.lastOrNull()
        if (below != null && closed.requestCode >= 0) {
            shadowOf(below.controller.get())
                .receiveResult(closed.intent, finished.resultCode, finished.resultIntent)
        }
        return below
    }

    private fun textOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewRootForTest -> textOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { textOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of a Compose screen. */
    private fun textOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { textOf(it) }
}
