/*
 * Builds a ReminderViewModel from the ReminderGateway in scope, returned as Any; a missing
 * ReminderGateway definition makes the get call throw.
 */
package app.di3

import app.reminder.ReminderGateway
import app.reminder.viewmodel.ReminderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun ReminderViewModelProvider(
    s: Scope,
    p: ParametersHolder,
): Any {
    return ReminderViewModel(
        reminderGateway = s.get<ReminderGateway>(),
    )
}
