/*
 * Builds a CalendarRepository typed as CalendarSource, passing a DateHelper as mapper and a
 * DateProvider as service, both fresh factory instances from dataModule.
 */
package app.di3

import app.calendar.CalendarRepository
import app.calendar.source.CalendarSource
import app.datetime.DateProvider
import app.datetime2.DateHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun RepositoryFactory(
    s: Scope,
    p: ParametersHolder,
): CalendarSource {
    return CalendarRepository(
        mapper = s.get<DateHelper>(),
        service = s.get<DateProvider>(),
    )
}
