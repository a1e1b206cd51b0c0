package com.lanvato.fiftytwoweeks

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The app's screens stacked as Android stacks them, from the one [first] opens: a screen started
 * goes on top and the one below stops; a finishing screen leaves the stack, and when it was in
 * front the one below comes back, with its result when it asked for one.
 */
class Screens(first: Intent) {

    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int, val intent: Intent)

    /** Every screen opened, in order. */
    val opened = arrayListOf<Class<out Activity>>()

    init {
        RuntimeEnvironment.getApplication().createProviders()
    }

    private val stack = arrayListOf(open(first, -1))

    val front: Activity get() = stack.last().controller.get()

    val inStack get() = stack.map { it.controller.get().javaClass }

    /** Opens a screen over the one in front, as a tap in it would. */
    fun start(intent: Intent): Screens {
        stack.last().controller.pause().stop()
        stack += open(intent, -1)
        return this
    }

    /** Runs the app until the screen in front waits for the user, or until [until] holds for it. */
    fun settle(until: (Activity) -> Boolean = { false }): Screens {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            if (stack.isEmpty() || until(front)) return this
            stack.dropLast(1).filter { it.controller.get().isFinishing }.forEach { close(it) }
            val top = stack.last()
            // Robolectric hands the screens started out last first.
            val started = generateSequence { shadowOf(top.controller.get()).nextStartedActivityForResult }.toList().asReversed()
            when {
                started.isNotEmpty() -> {
                    if (top.controller.get().isFinishing) close(top) else top.controller.pause().stop()
                    started.forEachIndexed { i, next ->
                        if (i > 0) stack.last().controller.pause().stop()
                        stack += open(next.intent, next.requestCode)
                    }
                }
                top.controller.get().isFinishing -> {
                    close(top)
                    stack.lastOrNull()?.controller?.restart()?.resume()
                }
            }
        }
        return this
    }

    /** The user leaves the app from the screen in front and, a while later, comes back. */
    fun leaveAndReturn(): Screens {
        stack.last().controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        stack.last().controller.restart().resume()
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent, requestCode: Int): Screen {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        opened += type
        return Screen(Robolectric.buildActivity(type, intent).setup(), requestCode, intent)
    }

    /** A screen leaves the stack; the one below it gets its result when it asked for one. */
    private fun close(screen: Screen) {
        val index = stack.indexOf(screen)
        val finished = shadowOf(screen.controller.get())
        if (index == stack.lastIndex) screen.controller.pause().stop()
        screen.controller.destroy()
        stack.removeAt(index)
        if (index > 0 && screen.requestCode >= 0) {
            shadowOf(stack[index - 1].controller.get()).receiveResult(screen.intent, finished.resultCode, finished.resultIntent)
        }
    }
}

/**
 * Creates the manifest's content providers, as Android does when the app's process starts and
 * Robolectric leaves out: the startup provider starts WorkManager and the process lifecycle.
 */
@Suppress("UNCHECKED_CAST")
fun Application.createProviders() {
    packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<out ContentProvider>, it.authority)
    }
}

/** Down and up at the middle of [view] where it is drawn, handed to the window as a finger's. */
fun Activity.tapWhereDrawn(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    tapAt(at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** Down and up at [x], [y] of the window, handed to it as a finger's. */
fun Activity.tapAt(x: Float, y: Float) {
    val time = SystemClock.uptimeMillis()
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
}
