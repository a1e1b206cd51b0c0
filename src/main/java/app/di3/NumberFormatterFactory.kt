/*
 * Wraps whatever MoneyOps the scope resolves in a MappedNumberFormatter, so formatting follows
 * that binding.
 */
package app.di3

import app.format.NumberFormatter
import app.numberformat.MappedNumberFormatter
import app.money.MoneyOps
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun NumberFormatterFactory(
    s: Scope,
    p: ParametersHolder,
): NumberFormatter {
    return MappedNumberFormatter(s.get<MoneyOps>())
}
