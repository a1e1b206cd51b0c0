/*
 * Walks the goal wizard from the Java home screen through its four steps under Robolectric, then
 * checks what the save left in the database, the alarm manager and the notification manager. The
 * helper next pops the intent the previous screen started, checks that its target is the expected
 * class, and builds that class from the same intent so its extras carry over. The steps must
 * therefore run in order, and each click must start exactly the screen that follows. The second
 * test goes on from the saved goal: it fires the scheduled alarm and taps the actions on the
 * notification it posts.
 */
package com.lanvato.fiftytwoweeks.views

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.widget.DatePicker
import android.widget.EditText
import app.database.ContextSingleton
import app.goals.CurrencyFormatter
import com.google.android.material.textfield.TextInputLayout
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository
import com.lanvato.fiftytwoweeks.database.repository.GoalRepository
import com.lanvato.fiftytwoweeks.receiver.AlarmReceiver
import com.lanvato.fiftytwoweeks.utils.NotificationUtils
import com.lanvato.fiftytwoweeks.workers.NotificationWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JavaGoalWizardTest {
    /**
     * The Robolectric application; the repositories and system services are reached through it, so
     * both tests see the state the wizard wrote.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Takes the intent most recently started from `from`, asserts that it names `type`, and then
     * creates, starts and resumes that activity with the intent, so the extras from earlier steps
     * reach the next screen.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The Java home's button and the wizard's steps, a goal "Trip" of 10 a week from 01/01/2024; returns the summary. */
    private fun saveGoalWithTheWizard(): ResumeActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work the home screen posted during setup before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<android.view.View>(R.id.goals_fab).performClick()

        val name = next(home, GoalActivity::class.java)
        // Clicking with an empty name must only set the required-field error on the objective
        // layout.
        name.findViewById<android.view.View>(R.id.goal_fab).performClick()
        assertEquals(name.getString(R.string.required_field), name.findViewById<TextInputLayout>(R.id.goal_textInput_objective).error)
        name.findViewById<TextInputLayout>(R.id.goal_textInput_objective).editText!!.setText("Trip")
        name.findViewById<android.view.View>(R.id.goal_fab).performClick()

        val value = next(name, ValueToSaveActivity::class.java)
        value.findViewById<TextInputLayout>(R.id.value_to_save_textInput).editText!!.setText("10")
        value.findViewById<android.view.View>(R.id.value_to_save_fab).performClick()

        val start = next(value, WhenStartActivity::class.java)
        // Calls the date callback directly; DatePicker months count from 0, so month 0 is January
        // and the field shows 01/01/2024.
        start.onDateSet(DatePicker(start), 2024, 0, 1)
        assertEquals("01/01/2024", start.findViewById<EditText>(R.id.when_start_editText_date).text.toString())
        start.findViewById<android.view.View>(R.id.when_start_fab).performClick()

        val resume = next(start, ResumeActivity::class.java)
        // Save stores the goal; the summary is returned so that callers can check what it started
        // and whether it is finishing.
        resume.findViewById<android.view.View>(R.id.resume_button_save).performClick()
        return resume
    }

    /**
     * Unwraps the PendingIntent of the next scheduled alarm to the intent it will deliver; the !!
     * fails the test when no alarm is scheduled.
     */
    private fun alarmIntent() =
        shadowOf(shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation).savedIntent

    @Test
    fun homeButtonStartsTheStepsThatSaveTheGoalItsWeeksAndFirstReminder() {
        val resume = saveGoalWithTheWizard()

        val goals = GoalRepository(ContextSingleton.getInstance(context))
        // findLastId on the goals table gives the newest id, which is the goal the wizard just
        // saved.
        val goal = goals.findById(goals.findLastId(TableQuery("goals")))!!
        assertEquals("Trip", goal.name)
        // 10 a week growing by 10 each week: 10 × (1 + … + 52) = 10 × 1378 = 13780.
        assertEquals(13780.0, goal.totalValue.toDouble(), 0.0)
        // The last week starts 51 weeks after 01/01/2024; 51 × 7 = 357 days, and in leap year 2024
        // that lands on 23/12/2024.
        assertEquals("23/12/2024", goal.endDate)
        val deposits = DepositRepository(ContextSingleton.getInstance(context))
        // Week 52 deposits 52 × 10, and it is stored as the string "520.0".
        assertEquals("520.0", deposits.findByGoalAndWeek(goal.id, 52).value)
        // Week 2 falls 7 days after the start date.
        assertEquals("08/01/2024", deposits.findByGoalAndWeek(goal.id, 2).date)

        val fired = alarmIntent()
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)
        // getIntExtra defaults to 0 here, so a missing goal id or week makes these checks fail.
        assertEquals(goal.id, fired.getIntExtra("goal_id", 0))
        assertEquals(1, fired.getIntExtra("week", 0))
        // After saving, the summary returns to MainActivity and closes itself.
        assertEquals(MainActivity::class.java.name, shadowOf(resume).nextStartedActivity.component!!.className)
        assertTrue(resume.isFinishing)
    }

    @Test
    fun theAlarmPostsTheDepositWhoseActionsMarkTheWeekPaidAndRemindOfTheNextOrLeaveIt() {
        saveGoalWithTheWizard()
        val goals = GoalRepository(ContextSingleton.getInstance(context))
        val id = goals.findLastId(TableQuery("goals"))
        val deposits = DepositRepository(ContextSingleton.getInstance(context))
        val manager = context.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)

        // Fires the alarm set last; the deposit notification it posts is handed back.
        fun fire(week: Int): Notification {
            // Calls the receiver directly with the alarm's own intent instead of waiting for the
            // alarm manager.
            AlarmReceiver().onReceive(context, alarmIntent())
            // The deposit notification is read under id 1; the second call to fire finds week 2
            // under the same id.
            val posted = notifications.getNotification(1)
            assertEquals(NotificationWorker.CHANNEL_ID, posted.channelId)
            // The posted notification's channel must also be registered with the manager.
            assertNotNull(manager.getNotificationChannel(NotificationWorker.CHANNEL_ID))
            assertEquals("Deposit of week $week", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
            // The expected amount is week × 10 formatted by CurrencyFormatter, so week 2 expects
            // format(20.0).
            assertEquals("Amount to deposit: " + CurrencyFormatter.format(week * 10.0), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            return posted
        }
        // Runs the service named in the action's PendingIntent with its saved intent and calls
        // handleIntent synchronously, so the repository can be checked right after.
        fun tap(action: Notification.Action) = Robolectric.buildIntentService(
            NotificationUtils.NotificationActionService::class.java, shadowOf(action.actionIntent).savedIntent).create().handleIntent()

        tap(fire(1).actions[0])
        // The first action on week 1 marks that deposit with status 1.
        assertEquals(1, deposits.findByGoalAndWeek(id, 1).status)

        tap(fire(2).actions[1])
        // The second action leaves week 2 at status 0, and the next scheduled alarm then carries
        // week 3.
        assertEquals(0, deposits.findByGoalAndWeek(id, 2).status)
        assertEquals(3, alarmIntent().getIntExtra("week", 0))
    }
}
