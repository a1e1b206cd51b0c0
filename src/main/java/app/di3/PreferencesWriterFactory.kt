package app.di3

import app.prefs3.GoalCreatedSink
import app.prefs3.GoalCreatedSinkImpl
import app.storage.AppStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("UNUSED_PARAMETER")
fun PreferencesWriterFactory(
    s: Scope,
    p: ParametersHolder,
): GoalCreatedSink {
    // goal_created sits with the feedback counters that the home screen reads it with.
    return GoalCreatedSinkImpl(s.get<AppStorage>().prefs)
}
