/*
 * Checks that CalendarRepository reads and writes dates in the order of the default locale, and
 * that it gives null for text it cannot parse.
 */
package app.calendar

import app.datetime.DefaultDateProvider
import app.datetime2.DateHelperImpl
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CalendarRepositoryTest {

    private val defaultLocale = Locale.getDefault()
    private val repository = CalendarRepository(DateHelperImpl(), DefaultDateProvider())

    @After
    fun tearDown() {
        // The default locale is JVM-wide, so it is put back after each test.
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun datesFollowTheLanguageOrder() {
        Locale.setDefault(Locale.US)
        val us = repository.toCalendar(repository.parseDate("03/04/2026"))
        assertEquals(Calendar.MARCH, us.get(Calendar.MONTH))

        // 03/04/2026 is March 4 in the US order and April 3 in the Brazilian order, and formatting
        // gives the same string back.
        Locale.setDefault(Locale("pt", "BR"))
        val br = repository.toCalendar(repository.parseDate("03/04/2026"))
        assertEquals(Calendar.APRIL, br.get(Calendar.MONTH))
        assertEquals("03/04/2026", repository.formatDate(br.time))
    }

    @Test
    fun unreadableDateGivesNull() {
        assertNull(repository.parseDate("next week"))
    }
}
