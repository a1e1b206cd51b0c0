/*
 * Builds the CalendarHelper from two dependencies the scope resolves by type and ignores the
 * parameters.
 */
package app.di3

import app.calendar.CalendarRepository
import calendar.CalendarHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun CalendarHelperFactory(
    s: Scope,
    p: ParametersHolder,
): CalendarHelper {
    return CalendarRepository(s.get(), s.get())
}
