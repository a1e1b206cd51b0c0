/*
 * Checks GoalStoreImpl.reset over shared preferences. After every field is set, reset returns the
 * goal name to empty, the type to -1, the week day to 0 and the rewarded flag to false. The
 * reminder and first-goal flags stay set.
 */
package app.prefs3

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoalStoreImplTest {

    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("goal_test", Context.MODE_PRIVATE)

    @Test
    fun resetClearsTheDraftButKeepsReminderAndFirstGoal() {
        val store = GoalStoreImpl(prefs)
        store.setGoal("Trip")
        store.setGoalType(2)
        store.setWeekDay(5)
        store.setUserRewarded(true)
        store.setReminder()
        store.setMadeFirstGoal()

        store.reset()

        assertEquals("", store.getGoal())
        assertEquals(-1, store.getGoalType())
        assertEquals(0, store.getWeekDay())
        assertFalse(store.isUserRewarded())
        assertTrue(store.hasReminder())
        assertTrue(store.hasMadeFirstGoal())
    }
}
