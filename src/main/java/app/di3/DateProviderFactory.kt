/*
 * Returns a fresh DefaultDateProvider for each factory request; RepositoryFactory pulls it as the
 * CalendarRepository service.
 */
package app.di3

import app.datetime.DateProvider
import app.datetime.DefaultDateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun DateProviderFactory(
    sc: Scope,
    pr: ParametersHolder,
): DateProvider {
    return DefaultDateProvider()
}
