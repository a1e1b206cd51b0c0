/*
 * Starts Koin with ReminderModule and SettingsModule and checks the FlowController they provide.
 * After updateStep(1), goal_detail is granted once and denied on a second try, and home is then
 * denied too. Separate lookups share the same state, as the denied second call shows.
 */
package app.notify

import app.flow.FlowController
import app.flow.FlowDecision
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReminderModuleTest {

    @After
    fun tearDown() {
        // Stopping Koin after the test lets the next one start its own context.
        stopKoin()
    }

    @Test
    fun eachFlowIsEnteredOnceAndOnlyUpToTheAllowedRequests() {
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(ReminderModule.module, SettingsModule.module)
        }.koin

        koin.get<FlowController>().updateStep(1)

        assertEquals(FlowDecision.Granted, koin.get<FlowController>().tryEnter("goal_detail"))
        assertEquals(FlowDecision.Denied, koin.get<FlowController>().tryEnter("goal_detail"))
        assertEquals(FlowDecision.Denied, koin.get<FlowController>().tryEnter("home"))
    }
}
