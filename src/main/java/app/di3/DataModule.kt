package app.di3

import app.calendar2.GoalCalendarFactory
import app.data.resume.ResumeRepositoryImpl
import app.goal2.GoalRepository
import app.goal2.GoalRepositoryImpl
import app.weekgoal.WeekGoalMapper
import goals.ResumeInteractor
import goals.ResumeInteractorImpl
import org.koin.dsl.module

/**
 * The new-goal pipeline: the value store of the wizard, and the save of a finished goal to the
 * local database and Firestore. Its parts come from dataModule's factories and singles.
 */
object DataModule {
    val module =
        module {
            factory { WeekGoalMapper() }

            factory<GoalRepository> { GoalRepositoryImpl(get(), get()) }

            factory<GoalCalendarFactory> {
                ResumeRepositoryImpl(get(), get(), get(), get(), get(), get())
            }

            factory<ResumeInteractor> {
                ResumeInteractorImpl(get(), get(), get(), get(), get(), get())
            }
        }
}
