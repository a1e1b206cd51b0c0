/*
 * Checks the local goal store against a database on the test device: the weeks DAO counts and
 * lists only one goal's weeks, and the week counter in shared preferences grows once per calendar
 * week.
 */
package com.lanvato.fiftytwoweeks.data

import org.robolectric.RuntimeEnvironment
import com.lanvato.fiftytwoweeks.data.local.DatabaseHelper
import com.lanvato.fiftytwoweeks.data.local.query.FindAll
import com.lanvato.fiftytwoweeks.data.local.query.FindByGoal
import com.lanvato.fiftytwoweeks.data.local.query.FindById
import com.lanvato.fiftytwoweeks.data.local.query.FindWeeksRemaining
import com.lanvato.fiftytwoweeks.data.local.query.TableQuery
import com.lanvato.fiftytwoweeks.data.local.repository.GoalDao
import com.lanvato.fiftytwoweeks.data.local.repository.WeekDao
import com.lanvato.fiftytwoweeks.data.model.GoalDraft
import com.lanvato.fiftytwoweeks.data.model.WeekEntry
import com.lanvato.fiftytwoweeks.data.preferences.SharedPrefs
import com.lanvato.fiftytwoweeks.util.WeekCountUpdater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * A plain Application stands in for the app's own, so nothing the app's application starts on
 * launch runs around these stores.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalGoalStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun weeksRemainingCountsOnlyUnpaidWeeksOfTheGoal() {
        val helper = DatabaseHelper.getInstance(context)
        val goals = GoalDao(helper)
        val weeks = WeekDao(helper)
        goals.insert(GoalDraft().apply { nameGoal = "Trip"; valueStart = "10" })
        val id = goals.getLastId(TableQuery("goals"))
        // Weeks 1 to 3 of the goal, with only the first paid, so two are left.
        listOf(1, 0, 0).forEachIndexed { i, paid ->
            weeks.insert(WeekEntry().apply { goalId = id; week = i + 1; value = "10"; this.paid = paid })
        }
        // A week of the next goal id, unpaid, must not be counted or listed for this goal.
        weeks.insert(WeekEntry().apply { goalId = id + 1; week = 1; value = "5" })

        assertEquals(2L, weeks.getWeeksRemaining(FindWeeksRemaining(id)))
        assertEquals(listOf(1, 2, 3), weeks.query(FindByGoal(id)).map { it.week })
        // Three rows come back, so this lookup matches every week whose goal id is id, not a
        // single row.
        assertEquals(3, weeks.query(FindById("goals_details", id)).size)
        assertEquals("Trip", goals.query(FindAll("goals")).single { it.idGoal == id }.nameGoal)
    }

    @Test
    fun weekCountGrowsOncePerWeek() {
        val prefs = SharedPrefs(context)
        val monday = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 2) }
        val tuesday = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 3) }
        val nextWeek = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10) }

        // Each constructor run updates the stored count at once. The first two days share a week
        // and the third falls a week after the first, so the count ends at 2 and not 3.
        WeekCountUpdater(prefs, monday)
        WeekCountUpdater(prefs, tuesday)
        WeekCountUpdater(prefs, nextWeek)

        assertEquals(2, prefs.openWeekCount)
    }
}
