package com.lanvato.fiftytwoweeks.views

import android.app.Activity
import android.app.AlarmManager
import android.os.Looper
import android.widget.DatePicker
import android.widget.EditText
import app.database.ContextSingleton
import com.google.android.material.textfield.TextInputLayout
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery
import com.lanvato.fiftytwoweeks.database.repository.DepositRepository
import com.lanvato.fiftytwoweeks.database.repository.GoalRepository
import com.lanvato.fiftytwoweeks.model.Deposit
import com.lanvato.fiftytwoweeks.model.Goal
import com.lanvato.fiftytwoweeks.receiver.AlarmReceiver
import com.lanvato.fiftytwoweeks.utils.NotificationUtils
import org.junit.Assert.assertEquals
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
    private val context = RuntimeEnvironment.getApplication()

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun homeButtonStartsTheStepsThatSaveTheGoalItsWeeksAndFirstReminder() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<android.view.View>(R.id.goals_fab).performClick()

        val name = next(home, GoalActivity::class.java)
        name.findViewById<android.view.View>(R.id.goal_fab).performClick()
        assertEquals(name.getString(R.string.required_field), name.findViewById<TextInputLayout>(R.id.goal_textInput_objective).error)
        name.findViewById<TextInputLayout>(R.id.goal_textInput_objective).editText!!.setText("Trip")
        name.findViewById<android.view.View>(R.id.goal_fab).performClick()

        val value = next(name, ValueToSaveActivity::class.java)
        value.findViewById<TextInputLayout>(R.id.value_to_save_textInput).editText!!.setText("10")
        value.findViewById<android.view.View>(R.id.value_to_save_fab).performClick()

        val start = next(value, WhenStartActivity::class.java)
        start.onDateSet(DatePicker(start), 2024, 0, 1)
        assertEquals("01/01/2024", start.findViewById<EditText>(R.id.when_start_editText_date).text.toString())
        start.findViewById<android.view.View>(R.id.when_start_fab).performClick()

        val resume = next(start, ResumeActivity::class.java)
        resume.findViewById<android.view.View>(R.id.resume_button_save).performClick()

        val goals = GoalRepository(ContextSingleton.getInstance(context))
        val goal = goals.findById(goals.findLastId(TableQuery("goals")))!!
        assertEquals("Trip", goal.name)
        assertEquals(13780.0, goal.totalValue.toDouble(), 0.0)
        assertEquals("23/12/2024", goal.endDate)
        val deposits = DepositRepository(ContextSingleton.getInstance(context))
        assertEquals("520.0", deposits.findByGoalAndWeek(goal.id, 52).value)
        assertEquals("08/01/2024", deposits.findByGoalAndWeek(goal.id, 2).date)

        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)
        assertEquals(goal.id.toString(), fired.getStringExtra("goalId"))
        assertEquals(1, fired.getIntExtra("counter", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(resume).nextStartedActivity.component!!.className)
        assertTrue(resume.isFinishing)
    }

    @Test
    fun depositedActionOfTheNotificationMarksTheWeekAndRemindsOfTheNext() {
        val goals = GoalRepository(ContextSingleton.getInstance(context))
        val deposits = DepositRepository(ContextSingleton.getInstance(context))
        goals.insert(Goal().apply { name = "Bike"; initialValue = "10"; startDate = "01/01/2024"; status = 1 })
        val id = goals.findLastId(TableQuery("goals"))
        for (week in 1..2) {
            deposits.insert(Deposit().apply { goalId = id; this.week = week; date = "08/01/2024"; value = "${week * 10.0}"; status = 0 })
        }

        val intent = android.content.Intent(context, NotificationUtils.NotificationActionService::class.java)
            .setAction("Depositei").putExtra("goal_id", id).putExtra("week", 1)
        Robolectric.buildIntentService(NotificationUtils.NotificationActionService::class.java, intent).create().handleIntent()

        assertEquals(1, deposits.findByGoalAndWeek(id, 1).status)
        val fired = shadowOf(shadowOf(context.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!.operation).savedIntent
        assertEquals(id.toString(), fired.getStringExtra("goalId"))
        assertEquals(2, fired.getIntExtra("counter", 0))
    }
}
