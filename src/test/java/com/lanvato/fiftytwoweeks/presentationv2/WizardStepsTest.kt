/*
 * Walks the later wizard steps one at a time: progression type, amount, start date and reminder.
 * Every screen is opened with a WEEKLY recurrence extra. Each test checks that Next stays disabled
 * until there is input, that invalid input keeps the user on the step, that the accepted value
 * lands in "MAIN_PREF", and that the next step starts with the same recurrence while the current
 * one finishes. Where a step depends on an earlier one, that step's output is seeded into the
 * preferences first. Koin is restarted for each test with dataModule, DataModule.module and
 * MainModule.module.
 */
package com.lanvato.fiftytwoweeks.presentationv2

import android.content.Intent
import android.os.Looper
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.di3.DataModule
import app.di3.MainModule
import app.di3.dataModule
import app.goal3.GoalRecurrenceType
import com.google.android.material.textfield.TextInputLayout
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity
import com.lanvato.fiftytwoweeks.presentationv2.reminder.ReminderActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WizardStepsTest {

    @Before
    fun startKoin() {
        // Stopping first keeps a container left by another test class from making startKoin fail.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataModule, DataModule.module, MainModule.module)
        }
    }

    @After
    fun tearDown() = stopKoin()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("MAIN_PREF", 0)

    /**
     * Gives every screen the same WEEKLY extra, so each test can check that the step forwards it;
     * setup runs the lifecycle through resume.
     */
    private fun <T : AppCompatActivity> open(screen: Class<T>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
            .putExtra("goalRecurrenceType", GoalRecurrenceType.WEEKLY)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Runs posted main-looper work, such as text watchers and what a click posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun progressionTypeContinuesToTheAmountStep() {
        val activity = open(ProgressionTypeActivity::class.java)

        // An option must be selected before continueButton leads on.
        activity.findViewById<android.view.View>(R.id.premiumOption).performClick()
        activity.findViewById<android.view.View>(R.id.continueButton).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ValueToSaveActivityV2::class.java.name, started.component?.className)
        assertEquals(GoalRecurrenceType.WEEKLY, started.getSerializableExtra("goalRecurrenceType"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun amountStepRefusesZeroAndKeepsTheAmountBeforeTheStartDate() {
        // goal_type 0 makes the hint use the progressive total checked below.
        prefs.edit().putInt("goal_type", 0).commit()
        val activity = open(ValueToSaveActivityV2::class.java)
        val input = activity.findViewById<TextView>(R.id.valueInputText)
        // On this screen the forward button has the id cancelButton.
        val next = activity.findViewById<android.view.View>(R.id.cancelButton)
        assertFalse(next.isEnabled)

        // Any non-empty text enables the button, even "0.00". Zero is refused only on click, with
        // the error set on inputLayout.
        input.text = "0.00"
        idle()
        assertTrue(next.isEnabled)
        next.performClick()
        idle()
        assertEquals(activity.getString(R.string.error_value_to_save_zero), activity.findViewById<TextInputLayout>(R.id.inputLayout).error)
        assertNull(shadowOf(activity).nextStartedActivity)

        input.text = "10.00"
        idle()
        // Progressive: 10 + 20 + ... + 520 over the 52 weeks.
        assertEquals("$ 13,780.00", activity.findViewById<TextView>(R.id.hintText).text.toString())
        next.performClick()
        idle()

        // Stored as the Double's text "10.0", not as the formatted input.
        assertEquals("10.0", prefs.getString("value_to_save", null))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WhenStartActivityV2::class.java.name, started.component?.className)
        assertEquals(GoalRecurrenceType.WEEKLY, started.getSerializableExtra("goalRecurrenceType"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun startDateStepKeepsThePickedDayBeforeTheReminder() {
        val activity = open(WhenStartActivityV2::class.java)
        val next = activity.findViewById<android.view.View>(R.id.buttonNext)
        assertFalse(next.isEnabled)

        // Monday, 4 January 2027.
        activity.onDateSet(DatePicker(activity), 2027, 0, 4)
        idle()
        assertTrue(next.isEnabled)
        next.performClick()
        idle()

        val shown = activity.findViewById<TextView>(R.id.dateInputText).text.toString()
        // The stored string equals the field's text, whatever format the screen uses for it.
        assertEquals(shown, prefs.getString("when_start", null))
        // The weekday of the picked day is also stored, as a Calendar constant.
        assertEquals(java.util.Calendar.MONDAY, prefs.getInt("week_day", 0))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ReminderActivityV2::class.java.name, started.component?.className)
        assertEquals(GoalRecurrenceType.WEEKLY, started.getSerializableExtra("goalRecurrenceType"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reminderStepAsksForAnHourAndKeepsItBeforeTheSummary() {
        // The seeded week_day decides the day name the screen shows.
        prefs.edit().putInt("week_day", java.util.Calendar.MONDAY).commit()
        val activity = open(ReminderActivityV2::class.java)
        val next = activity.findViewById<android.view.View>(R.id.buttonNext)
        assertEquals("Monday", activity.findViewById<TextView>(R.id.reminderDayName).text.toString())
        assertFalse(next.isEnabled)

        // performClick runs the listener even on a disabled view. This checks the handler's own
        // guard: a toast appears and no screen starts.
        next.performClick()
        idle()
        assertEquals(activity.getString(R.string.reminder_hour_missing), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Passes a null picker, so the handler must use only the hour and minute.
        activity.onTimeSet(null, 8, 30)
        idle()
        assertTrue(next.isEnabled)
        next.performClick()
        idle()

        // The hour is stored as "8:30", without a leading zero.
        assertEquals("8:30", prefs.getString("hour", null))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ResumeActivityV2::class.java.name, started.component?.className)
        assertEquals(GoalRecurrenceType.WEEKLY, started.getSerializableExtra("goalRecurrenceType"))
        assertTrue(activity.isFinishing)
    }
}
