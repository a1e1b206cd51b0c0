package app.goals

import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyFormatterTest {

    @Test
    fun progressCountsPaidPeriodsOrSavedShare() {
        assertEquals(75f, CurrencyFormatter.iterationPercent(52, 13), 0f)
        assertEquals(0f, CurrencyFormatter.iterationPercent(12, null), 0f)
        assertEquals(25f, CurrencyFormatter.valuePercent(344.5, 1378.0), 0.001f)
        assertEquals(0f, CurrencyFormatter.valuePercent(10.0, null), 0f)
    }
}
