/*
 * Gets ReminderViewModel and the goal store from the global Koin context. The tests check that a
 * reminder is only saved after an hour is set, and how the stored week day is named for each
 * recurrence.
 */
package app.reminder

import app.goal3.GoalRecurrenceType
import app.prefs3.GoalStore
import app.reminder.viewmodel.ReminderViewModel
import com.lanvato.fiftytwoweeks.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderViewModelTest {

    /**
     * Read when the test instance is built, so Koin must already be running at that point;
     * tearDown stops it after each test.
     */
    private val koin = GlobalContext.get()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theReminderIsSavedOnlyOnceAnHourIsPicked() {
        val viewModel = koin.get<ReminderViewModel>()

        viewModel.saveReminder(GoalRecurrenceType.WEEKLY)
        assertEquals(R.string.reminder_hour_missing, viewModel.errorMessageState.value)

        viewModel.hour = viewModel.repository.formatHour(9, 5).hour
        viewModel.saveReminder(GoalRecurrenceType.WEEKLY)

        assertEquals(true, viewModel.nextStepState.value)
        // formatHour(9, 5) yields an hour stored as 9:05, with the minutes padded and the hour
        // not.
        assertEquals("9:05", koin.get<GoalStore>().getHour())
    }

    @Test
    fun theStoredDayIsNamedByTheGoalRecurrence() {
        koin.get<GoalStore>().setWeekDay(2)
        val gateway = koin.get<ReminderGateway>()

        assertEquals(DayResult.Success("Monday"), gateway.resolveDay(GoalRecurrenceType.WEEKLY))
        assertEquals(DayResult.Success("2"), gateway.resolveDay(GoalRecurrenceType.MONTHLY))
    }
}
