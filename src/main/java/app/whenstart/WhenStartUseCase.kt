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
    fun saveDate(calendar: Calendar, recurrenceType: GoalRecurrenceType)
    /**
     * Present only when the text parses as a date. Null or malformed text gives Absent.
     */
    fun statusOf(date: String?): StartStatus
}
