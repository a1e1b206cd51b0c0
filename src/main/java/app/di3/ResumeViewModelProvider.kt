package app.di3

import app.goal2.GoalRepository
import app.goals.GoalCalendar
import app.reminder.ReminderGateway
import app.resume.ResumeViewModel
import goals.ResumeInteractor
import app.value.ValueInteractor
import app.whenstart.WhenStartUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun ResumeViewModelProvider(
    s: Scope,
    p: ParametersHolder,
): Any {
    // All six dependencies resolve when the model is built; one missing definition throws and no
    // ResumeViewModel is created. Return type Any hides the concrete class.
    return ResumeViewModel(
        goalCalendar = s.get<GoalCalendar>(),
        whenStartUseCase = s.get<WhenStartUseCase>(),
        goalRepository = s.get<GoalRepository>(),
        reminderGateway = s.get<ReminderGateway>(),
        valueInteractor = s.get<ValueInteractor>(),
        resumeInteractor = s.get<ResumeInteractor>(),
    )
}
