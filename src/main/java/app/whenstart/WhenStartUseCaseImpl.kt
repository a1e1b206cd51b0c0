/*
 * Reads and writes the goal's stored start date. Text from the GoalStore is parsed and formatted
 * through the CalendarHelper, and each reader returns an Empty result when the stored text is
 * empty. Readers fall back to the current calendar when the stored text does not parse. saveDate
 * also stores a day number that depends on the recurrence type.
 */
package app.whenstart

import app.goal3.GoalRecurrenceType
import app.prefs3.GoalStore
import calendar.CalendarHelper
import java.util.Calendar

class WhenStartUseCaseImpl(
    private val whenStartRepository: CalendarHelper,
    private val preferencesRepository: GoalStore,
) : WhenStartUseCase {
    override fun statusOf(date: String?): StartStatus {
        if (whenStartRepository.parseDate(date) == null) {
            return StartStatus.Absent
        }
        return StartStatus.Present
    }

    override fun getSelectedDate(): SelectedDate {
        val date = preferencesRepository.getWhenStart()

        // An empty stored string means no start has been chosen, so nothing is parsed.
        if (date.isEmpty()) {
            return SelectedDate.Empty
        }

        val dateObject = whenStartRepository.parseDate(date)

        // Falls back to the current calendar when the stored date can't be parsed
        val calendar =
            dateObject?.let { whenStartRepository.toCalendar(it) } ?: whenStartRepository.getCurrentCalendar()
        return SelectedDate.Success(date, calendar)
    }

    override fun getSelectedDateText(): SelectedDateText {
        val date = preferencesRepository.getWhenStart()

        if (date.isEmpty()) {
            return SelectedDateText.Empty
        }

        val dateObject = whenStartRepository.parseDate(date)

        val calendar = (dateObject?.let { whenStartRepository.toCalendar(it) }
            ?: whenStartRepository.getCurrentCalendar())
        return SelectedDateText.Success(
            whenStartRepository.formatDate(
                whenStartRepository.startOfDay(calendar).time
            )
        )
    }

    override fun getEndDateText(recurrenceType: GoalRecurrenceType): SelectedDateText {
        val date = preferencesRepository.getWhenStart()

        if (date.isEmpty()) {
            return SelectedDateText.Empty
        }

        val calendar = whenStartRepository.parseDate(date)?.let { whenStartRepository.toCalendar(it) }
            ?: whenStartRepository.getCurrentCalendar()
        val field = when (recurrenceType) {
            GoalRecurrenceType.WEEKLY -> Calendar.WEEK_OF_YEAR
            GoalRecurrenceType.MONTHLY -> Calendar.MONTH
        }
        // Moves the date forward by one period fewer than yearlyIterations. With 52 weekly
        // iterations this adds 51 weeks, so a 1 Jan start in a non-leap year gives 24 Dec.
        calendar.add(field, recurrenceType.yearlyIterations - 1)
        return SelectedDateText.Success(whenStartRepository.formatDate(calendar.time))
    }

    override fun saveDate(calendar: Calendar, recurrenceType: GoalRecurrenceType) {
        val startDateFormatted = whenStartRepository.formatDate(calendar.time)

        val weekDay = when (recurrenceType) {
            // Weekly goals store the weekday of the start and monthly goals its day of month, both
            // through setWeekDay.
            GoalRecurrenceType.WEEKLY -> whenStartRepository.getDayOfWeek(calendar)
            GoalRecurrenceType.MONTHLY -> whenStartRepository.getDayOfMonth(calendar)
        }
        preferencesRepository.setWhenStart(startDateFormatted)
        preferencesRepository.setWeekDay(weekDay)
    }

    override fun selectDate(
        currentCalendar: Calendar,
        selectedYear: Int,
        selectedMonth: Int,
        selectedDay: Int,
    ): WhenStartResultSelectDate {
        // The text is formatted from the calendar that setDate returns, so the result's text and
        // calendar describe the same moment when the result is built.
        val modifiedCalendar =
            whenStartRepository.setDate(currentCalendar, selectedYear, selectedMonth, selectedDay)
        val formattedDate = whenStartRepository.formatDate(modifiedCalendar.time)

        return WhenStartResultSelectDate(modifiedCalendar, formattedDate)
    }

}
