package app.whenstart

import app.goal3.GoalRecurrenceType
import java.util.Calendar

interface WhenStartUseCase {
    fun selectDate(
        currentCalendar: Calendar,
        selectedYear: Int,
        selectedMonth: Int,
        selectedDay: Int,
    ): WhenStartResultSelectDate

    fun getSelectedDateText(): SelectedDateText
    fun getSelectedDate(): SelectedDate
    /**
     * The date of the last deposit: the stored start moved on by one period less than the year
     * holds (51 weeks or 11 months). Empty when no start is stored.
     */
    fun getEndDateText(recurrenceType: GoalRecurrenceType): SelectedDateText
    fun saveDate(calendar: Calendar, recurrenceType: GoalRecurrenceType)
    /**
     * Present only when the text parses as a date. Null or malformed text gives Absent.
     */
    fun statusOf(date: String?): StartStatus
}
