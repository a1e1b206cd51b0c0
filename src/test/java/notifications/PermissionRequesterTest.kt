/*
 * Hosts PermissionRequester in a bare AppCompat activity, with Koin started on the app context
 * alone and notifications turned off in the shadow manager. The requester is asked for four flows,
 * and its callback counts how many of them prompt.
 */
package notifications

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lanvato.fiftytwoweeks.R
import notifications.flows.PermissionRequester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class PermissionHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The theme is applied before super.onCreate so AppCompat has a theme to build its window
        // with.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequesterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun promptRunsOncePerFlowAndForTwoFlowsAtMostWhileNotificationsAreOff() {
        val app = RuntimeEnvironment.getApplication()
        // Stops any Koin left running by another test class before starting a fresh one.
        stopKoin()
        startKoin { androidContext(app) }
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications off, the requester is in the state where it may prompt.
        shadowOf(notificationManager).setNotificationsEnabled(false)
        val controller = Robolectric.buildActivity(PermissionHostActivity::class.java).create()
        // Built before the activity starts, as the result launcher must be.
        val requester = PermissionRequester(controller.get())
        controller.start().resume()
        var prompts = 0

        // Each flow prompts once, and no more than two flows prompt in all.
        for (flow in listOf("GoalDetailActivity", "GoalDetailActivity", "MainFragment", "Settings")) {
            requester.requestPermission(flow) { prompts++ }
        }
        // Runs the callbacks the requester posted before the count is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, prompts)
    }
}
