/*
 * Checks GoalRepositoryImpl over a GoalStoreImpl on real shared preferences. A zero goal is
 * refused and leaves the stored value empty, and a valid one is stored in its decimal form. The
 * progressive weekly target is formatted as money.
 */
package app.goal2

import android.content.Context
import app.goal3.GoalRecurrenceType
import app.money.MoneyOpsImpl
import app.numberformat.MappedNumberFormatter
import app.prefs3.GoalStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoalRepositoryImplTest {

    private val store = GoalStoreImpl(
        RuntimeEnvironment.getApplication().getSharedPreferences("goal2_test", Context.MODE_PRIVATE)
    )
    private val repository = GoalRepositoryImpl(store, MappedNumberFormatter(MoneyOpsImpl()))

    @Test
    fun zeroIsRefusedAndAValueIsStored() {
        assertEquals(SaveResult.Invalid, repository.saveGoal("0"))
        assertEquals("", store.getValueToSave())

        assertEquals(SaveResult.Saved, repository.saveGoal("10"))
        assertEquals("10.0", store.getValueToSave())
    }

    @Test
    fun progressiveTargetSumsEveryWeek() {
        // 10 + 20 + ... + 520 over the 52 weeks.
        val result = repository.formatGoalTarget("10", true, GoalRecurrenceType.WEEKLY)
        // 1 + 2 + ... + 52 is 52 × 53 / 2 = 1378, and times 10 that gives 13780, formatted with a
        // dollar sign, a thousands comma and two decimals.
        assertEquals(GoalTargetResult.Success("$ 13,780.00"), result)
    }
}
