/*
 * Returns a new MoneyOpsImpl on every call, with no dependencies and parameters ignored.
 */
package app.di3

import app.money.MoneyOps
import app.money.MoneyOpsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun MoneyOpsFactory(
    s: Scope,
    p: ParametersHolder,
): MoneyOps {
    return MoneyOpsImpl()
}
