/*
 * Plain JUnit test of how Settings records ids and values.
 */
package http2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsTest {

    @Test
    fun setMarksTheIdAndDropsIdsOutOfRange() {
        val settings = Settings()
        settings.set(4, 65535)
        settings.set(10, 7)

        assertTrue(settings.isSet(4))
        // Each stored id sets its own bit: id 4 gives 1 shl 4 = 16, while id 10 is out of range
        // and sets no bit, stores nothing and leaves isSet false.
        assertEquals(1 shl 4, settings.presentFlags)
        assertEquals(65535, settings.values[4])
        assertFalse(settings.isSet(10))
    }
}
