/*
 * Shows the summary step of goal creation for one recurrence type taken from the launching intent,
 * and hands the finishing of a saved goal to the companion function. In onCreate it fills the
 * static texts from that type, attaches a handler to each LiveData of ResumeViewModel, then asks
 * the view model's interactors, one after another, for goal, recurrence, start date, end date,
 * value, reminder day and hour, and publishes one state per section. The recurrence type is shared
 * state: onBackPressed forwards it to the reminder screen and createGoal picks its analytics event
 * from it, so both rely on onCreate having run first.
 */
package com.lanvato.fiftytwoweeks.presentationv2.resume

import app.goals.GoalAlarms
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.emoji2.text.k_2
import base.BaseViewBindingActivity
import com.lanvato.fiftytwoweeks.R
import app.goal3.GoalFirebase
import app.goal3.GoalRecurrenceType
import databinding.ActivityResumeBinding
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import com.lanvato.fiftytwoweeks.presentationv2.reminder.ReminderActivityV2
import detail.GoalDetailResult
import app.resume.ui.ResumeAmountStateHandler
import app.resume.ui.ResumeDateStateHandler
import app.resume.ui.ResumeDescriptionStateHandler
import app.resume.ui.ResumeGoalCreatedHandler
import app.resume.ui.ResumeLabelStateHandler
import app.resume.ui.ResumeNoteStateHandler
import app.resume.ui.ResumeRecurrenceStateHandler
import app.resume.ui.ResumeReminderStateHandler
import app.resume.ui.ResumeSubtitleStateHandler
import app.resume.ui.ResumeTitleStateHandler
import app.resume.ui.SavingGoalDialogHandler
import app.goal2.ValueResult
import app.listeners2.ActionClickListener
import app.summary.viewmodel.LoadResult
import app.reminder.HourResult
import app.reminder.DayResult
import app.whenstart.SelectedDateText
import app.resume.ValueState
import app.resume.DateAction
import app.resume.SaveOutcome
import app.resume.HourState
import app.resume.ResumeViewModel
import app.resume.GoalState
import app.resume.ReminderState
import app.resume.DateState

class ResumeActivityV2 : BaseViewBindingActivity<ActivityResumeBinding>(ActivityResumeBinding::inflate) {



    /**
     * Built on first access, which happens in onCreate when frequency is assigned; every later
     * read returns the same instance.
     */
    val viewModel: ResumeViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        k_2.k(this, ResumeViewModel::class)
    }
    /**
     * Assigned only in onCreate; reading it earlier, through onBackPressed or createGoal, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goalRecurrenceType: GoalRecurrenceType




    /**
     * Back does not return to whatever screen was below: it opens the reminder screen with the
     * same recurrence type and finishes this activity.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ReminderActivityV2::class.java).apply {
            putExtra("goalRecurrenceType", goalRecurrenceType)
        })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Precondition: the launching intent must carry a GoalRecurrenceType under this key; if
        // the extra is missing, the cast to a non-null type throws and the activity fails to
        // start.
        goalRecurrenceType = intent.getSerializableExtra("goalRecurrenceType") as GoalRecurrenceType
        // This must be set before resolveDay below, because that call reads viewModel.frequency
        // rather than the local value.
        viewModel.frequency = goalRecurrenceType

        setSupportActionBar(findViewById(R.id.main_toolbar))
        // The title and the up arrow are set only when an action bar exists; the toolbar's own
        // title is hidden so that titleGoal shows the type-specific title instead.
        supportActionBar?.let {
            binding.titleGoal.setText(goalRecurrenceType.strResTitleNewGoal)
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
        }

        binding.resumePrimaryText.setText(goalRecurrenceType.strResResumePrimaryDescriptionProgressive)
        binding.resumeSecondaryText.setText(goalRecurrenceType.strResResumeDescriptionSecondary)
        binding.resumeTextWeek1.setText(goalRecurrenceType.strResResumeDescriptionWeek1)
        binding.resumeTextWeek52.setText(goalRecurrenceType.strResResumeDescriptionWeek52)

        binding.resumeButtonSave.setOnClickListener(ActionClickListener(this, 6))

        // Handlers are attached before the sections are loaded; LiveData passes each value
        // published further down to its handler once the activity is started, and passes later
        // changes as they come.
        viewModel.saveResult.observe(this, ResumeGoalCreatedHandler(this))

        viewModel.saveState.observe(this, SavingGoalDialogHandler(this))

        viewModel.goalState.observe(this, ResumeAmountStateHandler(this))

        viewModel.outcome.observe(this, ResumeRecurrenceStateHandler(this))

        viewModel.dateState.observe(this, ResumeTitleStateHandler(this))

        viewModel.dateAction.observe(this, ResumeSubtitleStateHandler(this))

        viewModel.valueState.observe(this, ResumeDescriptionStateHandler(this))

        viewModel.valueResult.observe(this, ResumeNoteStateHandler(this))

        viewModel.reminderResult.observe(this, ResumeLabelStateHandler(this))

        viewModel.resumeState.observe(this, ResumeReminderStateHandler(this))

        viewModel.hourState.observe(this, ResumeDateStateHandler(this))

        // Load each section and publish its state; a failure becomes an error state
        val saveGoalState = try {
            // Each block below runs on the calling thread and catches its own exception, so a
            // failing interactor turns only its own section into an Error state while the other
            // sections still load. For example, if load throws here, goalState gets
            // GoalState.Error and the recurrence block still runs.
            when (val result = viewModel.goalInteractor.load()) {
                is GoalDetailResult.Empty -> GoalState.Idle
                is GoalDetailResult.Success -> GoalState.ShowCurrentGoal(result.value)
            }
        } catch (e: Exception) {
            GoalState.Error(e)
        }
        viewModel.goalState.value = saveGoalState

        val recurrenceState = try {
            when (val result = viewModel.goalTypeInteractor.load()) {
                is LoadResult.SuccessResult -> {
                    // The flag changes only on these two results. The else branch and the error
                    // branch publish a state but keep whatever value the flag already held.
                    viewModel.isActive = true
                    SaveOutcome.Saved
                }

                is LoadResult.LoadingResult -> {
                    viewModel.isActive = false
                    // Both LoadingResult and any other result that is not SuccessResult publish
                    // SaveOutcome.Loading; only SuccessResult publishes Saved.
                    SaveOutcome.Loading
                }

                else -> SaveOutcome.Loading
            }
        } catch (e: Exception) {
            SaveOutcome.Error(e)
        }
        viewModel.outcome.value = recurrenceState

        val setupResumeState = try {
            when (val result = viewModel.whenStartInteractor.getSelectedDateText()) {
                is SelectedDateText.Empty -> DateState.Idle
                is SelectedDateText.Success -> DateState.ShowCurrentDate(result.date)
            }
        } catch (e: Exception) {
            DateState.Error(e)
        }
        viewModel.dateState.value = setupResumeState

        val lastState = try {
            // Like resolveDay further down, this reads viewModel.frequency, which already holds
            // the intent's type at this point.
            when (val result = viewModel.whenStartInteractor.getEndDateText(viewModel.frequency)) {
                is SelectedDateText.Empty -> DateAction.Idle
                is SelectedDateText.Success -> {
                    // savedUnit is written only on success. Empty or an exception leaves its
                    // earlier value in place.
                    viewModel.savedUnit = result.date
                    DateAction.ShowCurrentDate(result.date)
                }
            }
        } catch (e: Exception) {
            DateAction.Error(e)
        }
        viewModel.dateAction.value = lastState

        val initState = try {
            when (val result = viewModel.valueInteractor.getValue()) {
                is ValueResult.Success -> {
                    // dateKey is written only on success. Empty or an exception leaves its
                    // earlier value in place.
                    viewModel.dateKey = result.value
                    ValueState.ShowCurrentValue(result.value)
                }

                is ValueResult.Empty -> ValueState.Idle
            }
        } catch (e: Exception) {
            ValueState.Error(e)
        }
        viewModel.valueState.value = initState

        val secondaryState = try {
            when (val result = viewModel.reminderInteractor.resolveDay(viewModel.frequency)) {
                is DayResult.Empty -> ReminderState.Idle
                is DayResult.Success -> ReminderState.ShowReminder(result.day)
            }
        } catch (e: Exception) {
            ReminderState.Error(e)
        }
        viewModel.resumeState.value = secondaryState

        val resumeSecondaryState = try {
            when (val result = viewModel.reminderInteractor.loadHour()) {
                is HourResult.Empty -> HourState.Idle
                is HourResult.Success -> HourState.ShowCurrentHour(result.hour)
            }
        } catch (e: Exception) {
            HourState.Error(e)
        }
        viewModel.hourState.value = resumeSecondaryState

        // The banner is loaded only after every section state has been published.
        binding.inlineBanner.loadInlineBanner(activityHost, "goals")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow, enabled in onCreate, takes the same path as the back key and
            // opens the reminder screen, not the previous activity.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Finishes a saved goal. It schedules the goal's next alarm, passing the given title and
         * belmeTor through unchanged, logs analytics, opens the goal's detail screen and then asks
         * activityHost to show the goals.
         */
        fun createGoal(
            activity: ResumeActivityV2,
            goal: GoalFirebase,
            titleGoalEditText: String,
            belmeTor: Int
        ) {
            GoalAlarms.scheduleNextAlarm(
                activity.applicationContext,
                goal,
                goal.id,
                titleGoalEditText,
                belmeTor
            )
            // Only WEEKLY and MONTHLY get a type-specific event; any other type logs only the
            // generic GOAL_CREATED below. A weekly goal therefore logs GOAL_WEEKLY_CREATED and
            // then GOAL_CREATED.
            when (activity.goalRecurrenceType) {
                GoalRecurrenceType.WEEKLY -> Analytics.getInstance()
                    .logEvent(
                        null,
                        "GOAL_WEEKLY_CREATED"
                    )

                GoalRecurrenceType.MONTHLY -> Analytics.getInstance()
                    .logEvent(
                        null,
                        "GOAL_MONTHLY_CREATED"
                    )

                else -> {}
            }
            Analytics.getInstance()
                .logEvent(null, "GOAL_CREATED")
            val detailIntent = Intent(activity, GoalDetailActivity::class.java)
            // The detail screen receives the whole goal object as an extra, not only its id.
            detailIntent.putExtra("goal_firebase", goal)
            activity.startActivity(detailIntent)
            activity.activityHost.showGoals()
        }
    }
}
