package app.calendar.source

/**
 * The calendar operations under the name the Koin factory binds them by.
 */
typealias CalendarSource = calendar.CalendarHelper
