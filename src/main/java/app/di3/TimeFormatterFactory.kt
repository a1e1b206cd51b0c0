package app.di3

import app.format.TextFormatter
import app.garrovel.GoalTextFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun TimeFormatterFactory(
    s: Scope,
    p: ParametersHolder,
): TextFormatter {
    // Weekday names and times both follow the DateProvider's locale.
    return GoalTextFormatter(s.get(), s.get())
}
