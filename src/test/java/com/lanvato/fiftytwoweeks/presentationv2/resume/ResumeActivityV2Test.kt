/*
 * Checks the summary step that ends the wizard. The screen reads the draft from "MAIN_PREF" and a
 * userReference from the default preferences, then shows the computed end date, last deposit and
 * total. On save, it writes the goal and 52 week rows to the SQLite database and opens
 * GoalDetailActivity with the goal as a parcel. setUp seeds a progressive weekly draft of 10 a
 * week. tearDown stops Koin, so a container started during a test does not carry over.
 */
package com.lanvato.fiftytwoweeks.presentationv2.resume

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper
import android.preference.PreferenceManager
import app.goal3.GoalFirebase
import app.goal3.GoalRecurrenceType
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ResumeActivityV2Test {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The userReference goes to the default preferences, apart from the draft in MAIN_PREF.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("userReference", "users/saver").apply()
        // The draft the earlier steps leave: a progressive weekly goal of 10 a week from 5 January.
        context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE).edit()
            .putString("goal", "Trip")
            .putString("value_to_save", "10.0")
            .putString("when_start", "01/05/2026")
            .putString("hour", "9:30")
            .putInt("week_day", 2)
            .putInt("goal_type", 0)
            .apply()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Idles after setup so that any binding updates the screen posts have run.
     */
    private fun openSummary(type: GoalRecurrenceType = GoalRecurrenceType.WEEKLY): ResumeActivityV2 {
        val intent = Intent(context, ResumeActivityV2::class.java)
            .putExtra("goalRecurrenceType", type)
        val activity = Robolectric.buildActivity(ResumeActivityV2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun summaryShowsTheWizardsValues() {
        // The binding's view names do not follow their content: amount shows the name, title the
        // start and label the last deposit.
        val binding = openSummary().binding

        assertEquals("Trip", binding.amount.text.toString())
        assertEquals("10.00", binding.description.text.toString())
        assertEquals("01/05/2026", binding.title.text.toString())
        // Week 52 falls 51 weeks after the first deposit.
        assertEquals("12/28/2026", binding.subtitle.text.toString())
        // The last week of a progressive goal is 52 × 10.
        assertEquals("$ 520.00", binding.label.text.toString())
        // The total is 10 × (1 + ... + 52) = 13,780.
        assertEquals("$ 13,780.00", binding.note.text.toString())
        // The stored week_day of 2 is Calendar.MONDAY.
        assertEquals("Every Monday", binding.reminder.text.toString())
        assertEquals("9:30", binding.date.text.toString())
    }

    @Test
    fun constantMonthlySummaryCountsTwelveEqualMonths() {
        // apply updates the in-memory preferences at once, so the screen opened next reads
        // goal_type 1.
        context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE).edit().putInt("goal_type", 1).apply()

        val activity = openSummary(GoalRecurrenceType.MONTHLY)

        assertEquals(activity.getString(R.string.monthly_resume_primary_description), activity.binding.recurrence.text.toString())
        // The twelfth deposit falls 11 months after the start, on the same day of the month.
        assertEquals("12/05/2026", activity.binding.subtitle.text.toString())
        assertEquals("$ 10.00", activity.binding.label.text.toString())
        // In a constant goal, every month is 10, so twelve months give 12 × 10 = 120.
        assertEquals("$ 120.00", activity.binding.note.text.toString())
    }

    @Test
    fun saveStoresTheGoalWithItsWeeksAndOpensTheGoalDetail() {
        val activity = openSummary()
        val helper = GlobalContext.get().get<SQLiteOpenHelper>()
        // Counts the rows already present, so the later check measures only what the save adds.
        val weeksBefore = helper.readableDatabase.rawQuery("SELECT COUNT(*) FROM goals_details", null).use { it.moveToFirst(); it.getInt(0) }

        activity.binding.resumeButtonSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The saving dialog shows once and goes when the save ends.
        val saving = ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>()
        assertEquals(1, saving.size)
        assertFalse(saving.single().isShowing)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(GoalDetailActivity::class.java.name, detail.component?.className)
        val goal = detail.getParcelableExtra<GoalFirebase>("goal_firebase")!!
        assertEquals("Trip", goal.name)
        val db = helper.readableDatabase
        db.rawQuery("SELECT COUNT(*) FROM goals_details", null).use {
            it.moveToFirst()
            assertEquals(52, it.getInt(0) - weeksBefore)
        }
        // Progressive: the last week deposits 52 times the first.
        db.rawQuery("SELECT value FROM goals_details WHERE week = ? ORDER BY id DESC", arrayOf("52")).use {
            it.moveToFirst()
            assertEquals(520.0, it.getDouble(0), 0.0)
        }
    }
}
