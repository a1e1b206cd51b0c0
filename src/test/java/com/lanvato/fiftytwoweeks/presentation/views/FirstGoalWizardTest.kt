/*
 * Walks the new-goal steps in order: name, amount, start date, reminder and summary, each built
 * from the intent the step before it started. After the summary saves, the goal and its 52 weeks
 * are in the local database and in Firestore, an alarm is set, and goal detail opens. Other tests
 * cover the amount step's checks and preview, and how a kept start date sets the reminder's
 * weekday.
 */
package com.lanvato.fiftytwoweeks.presentation.views

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.goals.CurrencyFormatter
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.local.DatabaseHelper
import com.lanvato.fiftytwoweeks.presentation.dialogs.BackConfirmationDialog
import com.lanvato.fiftytwoweeks.data.local.query.FindAll
import com.lanvato.fiftytwoweeks.data.local.query.FindByGoal
import com.lanvato.fiftytwoweeks.data.local.repository.GoalDao
import com.lanvato.fiftytwoweeks.data.local.repository.WeekDao
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import com.lanvato.fiftytwoweeks.receiver.AlarmReceiver
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/**
 * A plain Application, plus a Koin holding only the context, stands in for the app's own start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirstGoalWizardTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        stopKoin()
        startKoin { androidContext(context) }
        // Firestore writes go under this user path, and the first test reads the saved goal back
        // from it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("userReference", "users/wizard1").commit()
    }

    @After
    fun tearDown() = stopKoin()

    /** Lets the steps' 500 ms polling and the store's callbacks run. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Each step must start exactly the expected next one and finish itself. The next step is then
     * built from that same intent, so the extras it carries reach it.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        assertTrue(from.isFinishing)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Idles first so the step's polling can enable the button. Fails on a disabled button instead
     * of letting the click do nothing.
     */
    private fun tap(activity: Activity, id: Int) {
        idle()
        val button = activity.findViewById<Button>(id)
        assertTrue(button.isEnabled)
        button.performClick()
    }

    @Test
    fun stepsSaveAProgressiveGoalWithItsWeeksAndReminder() {
        val name = Robolectric.buildActivity(GoalActivity::class.java).setup().get()
        name.findViewById<EditText>(R.id.goalInput).setText("Bike")
        tap(name, R.id.saveButton)

        val value = next(name, ValueToSaveActivity::class.java)
        value.findViewById<EditText>(R.id.valueInputText).setText("1000")
        tap(value, R.id.buttonNext)

        val start = next(value, WhenStartActivity::class.java)
        // onDateSet counts months from 0, so this is the first day of the first month; later weeks
        // follow at seven-day steps.
        start.onDateSet(DatePicker(start), 2024, 0, 1)
        tap(start, R.id.buttonNext)

        val reminder = next(start, ReminderActivity::class.java)
        reminder.onTimeSet(null, 9, 5)
        tap(reminder, R.id.buttonContinue)

        val resume = next(reminder, ResumeActivity::class.java)
        resume.findViewById<Button>(R.id.resume_button_save).performClick()
        idle()

        // A typed 1000 saves 10 in week 1 and 10 more each week after. So week 52 saves 520, and
        // the total is 10 × (1 + … + 52) = 10 × 1378 = 13780. The end date is the 52nd week's, 51
        // weeks after the start.
        val goal = GoalDao(DatabaseHelper.getInstance(context)).query(FindAll("goals")).last()
        assertEquals("Bike", goal.nameGoal)
        assertEquals(13780.0, goal.goal.toDouble(), 0.0)
        assertEquals("23/12/2024", goal.whenEnd)
        val weeks = WeekDao(DatabaseHelper.getInstance(context)).query(FindByGoal(goal.idGoal))
        assertEquals(52, weeks.size)
        assertEquals(listOf("01/01/2024", "08/01/2024"), weeks.take(2).map { it.date })
        assertEquals(520.0, weeks.last().value.toDouble(), 0.0)

        val store = FirebaseFirestore.getInstance()
        val saved = store.collection("users/wizard1/goals").get().result.documents.single()
        assertEquals(52, store.collection("users/wizard1/goals/${saved.id}/weekGoals").get().result.size())
        // The reminder is a scheduled alarm whose intent targets AlarmReceiver.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        assertEquals(GoalDetailActivity::class.java.name, shadowOf(resume).nextStartedActivity.component!!.className)
    }

    @Test
    fun amountStepRejectsZeroPreviewsTheConstantTotalAndAsksBeforeClosing() {
        val value = Robolectric.buildActivity(ValueToSaveActivity::class.java).setup().get()
        // Zero written as 000 still counts as zero: the field shows the error and no step starts.
        value.findViewById<EditText>(R.id.valueInputText).setText("000")
        tap(value, R.id.buttonNext)
        assertEquals(value.getString(R.string.error_value_to_save_zero), value.findViewById<TextInputLayout>(R.id.valueInputLayout).error)
        assertNull(shadowOf(value).nextStartedActivity)

        // In constant mode 1000 means 10 every week, so the preview shows 52 × 10 = 520.
        value.findViewById<RadioButton>(R.id.radio_constant).performClick()
        value.findViewById<EditText>(R.id.valueInputText).setText("1000")
        idle()
        assertEquals(CurrencyFormatter.format(520.0), value.findViewById<TextView>(R.id.resultText).text.toString())

        // Up in the toolbar asks before leaving, with a BackConfirmationDialog tagged dialog.
        shadowOf(value).clickMenuItem(android.R.id.home)
        idle()
        assertTrue(value.supportFragmentManager.findFragmentByTag("dialog") is BackConfirmationDialog)
    }

    @Test
    fun aKeptStartDateKeepsItsWeekdayForTheReminder() {
        // The kept start date is tomorrow's, stored in MAIN_PREF as dd/MM/yyyy, the form the
        // wizard writes its dates in.
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 1) }
        val date = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ROOT).format(tomorrow.time)
        context.getSharedPreferences("MAIN_PREF", android.content.Context.MODE_PRIVATE).edit().putString("whenStart", date).commit()

        val start = Robolectric.buildActivity(WhenStartActivity::class.java).setup().get()
        // Next is tapped without picking a date, so the kept date carries on.
        tap(start, R.id.buttonNext)

        val reminder = next(start, ReminderActivity::class.java)
        // The weekday button shows the full weekday name in the default locale.
        val weekday = java.text.SimpleDateFormat("EEEE", java.util.Locale.getDefault()).format(tomorrow.time)
        assertEquals(weekday, reminder.findViewById<TextView>(R.id.buttonWeekDay).text.toString())
    }
}
