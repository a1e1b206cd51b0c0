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
import com.lanvato.fiftytwoweeks.data.model.GoalRecurrenceType
import databinding.ActivityResumeBinding
import com.lanvato.fiftytwoweeks.presentation.views.goaldetail.GoalDetailActivity
import com.lanvato.fiftytwoweeks.presentationv2.reminder.ReminderActivityV2
import goals.SavedGoalResult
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
import initial.InitResult
import app.listeners2.ActionClickListener
import recurrence.RecurrenceResult
import secondary.ResumeSecondaryResult
import secondary.SecondaryResult
import setup.LastResult
import setup.SetupResumeResult
import viewmodel.InitState
import viewmodel.LastState
import viewmodel.RecurrenceState
import viewmodel.ResumeSecondaryState
import app.resume.ResumeViewModel
import viewmodel.SaveGoalState
import viewmodel.SecondaryState
import viewmodel.SetupResumeState

class ResumeActivityV2 : BaseViewBindingActivity<ActivityResumeBinding>(ActivityResumeBinding::inflate) {



    private val viewModel: ResumeViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        k_2.k(this, ResumeViewModel::class)
    }
    private lateinit var goalRecurrenceType: GoalRecurrenceType




    /**
     * This replaces the default back behaviour. It reopens ReminderActivityV2 with the same
     * recurrence type and finishes this screen, so returning here means starting over.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, ReminderActivityV2::class.java).apply {
            putExtra("goalRecurrenceType", goalRecurrenceType)
        })
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The cast throws if the extra is missing or has another type. goalRecurrenceType is
        // lateinit, so onBackPressed and createGoal need this line to have run first.
        goalRecurrenceType = intent.getSerializableExtra("goalRecurrenceType") as GoalRecurrenceType
        // This must be set before getSecondary below, because that call reads viewModel.frequency
        // rather than the local value.
        viewModel.frequency = goalRecurrenceType

        setSupportActionBar(findViewById(R.id.main_toolbar))
        supportActionBar?.let {
            binding.titleGoal.setText(goalRecurrenceType.getStrResTitleNewGoal())
            it.r()
            it.o(true)
        }

        binding.resumePrimaryText.setText(goalRecurrenceType.getStrResResumePrimaryDescriptionProgressive())
        binding.resumeSecondaryText.setText(goalRecurrenceType.getStrResResumeDescriptionSecondary())
        binding.resumeTextWeek1.setText(goalRecurrenceType.getStrResResumeDescriptionWeek1())
        binding.resumeTextWeek52.setText(goalRecurrenceType.getStrResResumeDescriptionWeek52())

        binding.resumeButtonSave.setOnClickListener(ActionClickListener(this, 6))

        // All observers are attached before any state is published below, so every handler is
        // registered when its first value arrives.
        viewModel.goalCreatedState.observe(this, ResumeGoalCreatedHandler(this))

        viewModel.savingGoalDialogState.observe(this, SavingGoalDialogHandler(this))

        viewModel.saveGoalState.observe(this, ResumeAmountStateHandler(this))

        viewModel.recurrenceState.observe(this, ResumeRecurrenceStateHandler(this))

        viewModel.setupResumeState.observe(this, ResumeTitleStateHandler(this))

        viewModel.lastState.observe(this, ResumeSubtitleStateHandler(this))

        viewModel.initState.observe(this, ResumeDescriptionStateHandler(this))

        viewModel.currencyState.observe(this, ResumeNoteStateHandler(this))

        viewModel.primaryState.observe(this, ResumeLabelStateHandler(this))

        viewModel.secondaryState.observe(this, ResumeReminderStateHandler(this))

        viewModel.resumeSecondaryState.observe(this, ResumeDateStateHandler(this))

        // Load each section and publish its state; a failure becomes an error state
        val saveGoalState = try {
            when (val result = viewModel.goalRepository.getSavedGoal()) {
                is SavedGoalResult.Empty -> SaveGoalState.Empty
                is SavedGoalResult.Success -> SaveGoalState.Success(result.data)
            }
        } catch (e: Exception) {
            SaveGoalState.Error(e)
        }
        viewModel.mutableSaveGoalState.i(saveGoalState)

        // Each section has its own try. A failing repository call affects only that section's
        // state, and the remaining sections still load and publish.
        val recurrenceState = try {
            when (val result = viewModel.recurrenceRepository.getRecurrence()) {
                is RecurrenceResult.Enabled -> {
                    // The flag changes only on Enabled or Disabled. The else branch and the error
                    // branch publish a state but keep whatever value the flag already held.
                    viewModel.isRecurrenceEnabled = true
                    RecurrenceState.Enabled
                }

                is RecurrenceResult.Disabled -> {
                    viewModel.isRecurrenceEnabled = false
                    RecurrenceState.Disabled
                }

                else -> RecurrenceState.Disabled
            }
        } catch (e: Exception) {
            RecurrenceState.Error(e)
        }
        viewModel.mutableRecurrenceState.i(recurrenceState)

        val setupResumeState = try {
            when (val result = viewModel.resumeRepository.getSetupResume()) {
                is SetupResumeResult.Empty -> SetupResumeState.Empty
                is SetupResumeResult.Success -> SetupResumeState.Success(result.data)
            }
        } catch (e: Exception) {
            SetupResumeState.Error(e)
        }
        viewModel.mutableSetupResumeState.i(setupResumeState)

        val lastState = try {
            when (val result = viewModel.resumeRepository.getLast()) {
                is LastResult.Empty -> LastState.Empty
                is LastResult.Success -> {
                    // lastValue is written only on success. Empty or an exception leaves its
                    // earlier value in place.
                    viewModel.lastValue = result.data
                    LastState.Success(result.data)
                }
            }
        } catch (e: Exception) {
            LastState.Error(e)
        }
        viewModel.mutableLastState.i(lastState)

        val initState = try {
            when (val result = viewModel.initRepository.getInit()) {
                is InitResult.Success -> {
                    // initValue is written only on success. Empty or an exception leaves its
                    // earlier value in place.
                    viewModel.initValue = result.data
                    InitState.Success(result.data)
                }

                is InitResult.Empty -> InitState.Empty
            }
        } catch (e: Exception) {
            InitState.Error(e)
        }
        viewModel.mutableInitState.i(initState)

        val secondaryState = try {
            when (val result = viewModel.secondaryRepository.getSecondary(viewModel.frequency)) {
                is SecondaryResult.Empty -> SecondaryState.Empty
                is SecondaryResult.Success -> SecondaryState.Success(result.data)
            }
        } catch (e: Exception) {
            SecondaryState.Error(e)
        }
        viewModel.mutableSecondaryState.i(secondaryState)

        val resumeSecondaryState = try {
            when (val result = viewModel.secondaryRepository.getResumeSecondary()) {
                is ResumeSecondaryResult.Empty -> ResumeSecondaryState.Empty
                is ResumeSecondaryResult.Success -> ResumeSecondaryState.Success(result.data)
            }
        } catch (e: Exception) {
            ResumeSecondaryState.Error(e)
        }
        viewModel.mutableResumeSecondaryState.i(resumeSecondaryState)

        binding.inlineBanner.a(adsManager, "goals")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow takes the same route as back. It returns true so the
                // default up handling does not also run.
                onBackPressed()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * This is called with a live activity after onCreate, since it reads the lateinit
         * goalRecurrenceType. The creating activity is not finished here; it stays under
         * GoalDetailActivity.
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
                goal.getId(),
                titleGoalEditText,
                belmeTor
            )
            // Only WEEKLY and MONTHLY get a type-specific event. Every other type logs only the
            // generic GOAL_CREATED below.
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
            // This event is logged for every created goal, in addition to any type-specific event
            // above.
            Analytics.getInstance()
                .logEvent(null, "GOAL_CREATED")
            val detailIntent = Intent(activity, GoalDetailActivity::class.java)
            // The goal is passed under the key "goal_firebase", which GoalDetailActivity has to
            // read back under the same key.
            detailIntent.putExtra("goal_firebase", goal)
            activity.startActivity(detailIntent)
            activity.adsManager.b()
        }
    }
}
