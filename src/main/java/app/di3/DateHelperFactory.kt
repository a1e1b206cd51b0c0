/*
 * Returns a new DateHelperImpl on each call; dataModule registers it as a factory, so nothing is
 * shared.
 */
package app.di3

import app.datetime2.DateHelper
import app.datetime2.DateHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun DateHelperFactory(
    s: Scope,
    p: ParametersHolder,
): DateHelper {
    return DateHelperImpl()
}
