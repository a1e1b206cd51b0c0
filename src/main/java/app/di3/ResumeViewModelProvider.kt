/*
 * Assembles a ResumeViewModel from six dependencies resolved in the scope and returns it typed as
 * Any.
 */
package app.di3

import app.goal2.GoalRepository
import app.goaltype.GoalTypeInteractor
import app.reminder.ReminderGateway
import app.resume.ResumeViewModel
import goals.ResumeInteractor
import viewmodel.GoalNameDraft
import app.whenstart.WhenStartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun ResumeViewModelProvider(
    s: Scope,
    p: ParametersHolder,
): Any {
    // Parameter names differ from the bound types: goalInteractor gets a GoalNameDraft, and
    // valueInteractor a GoalRepository. Each get throws if its type has no definition.
    return ResumeViewModel(
        goalInteractor = s.get<GoalNameDraft>(),
        whenStartInteractor = s.get<WhenStartUseCase>(),
        valueInteractor = s.get<GoalRepository>(),
        reminderInteractor = s.get<ReminderGateway>(),
        goalTypeInteractor = s.get<GoalTypeInteractor>(),
        resumeInteractor = s.get<ResumeInteractor>(),
    )
}
