/*
 * Collects a reminder hour and shows a reminder day for a new goal whose recurrence type arrives
 * in the intent. onCreate reads that type, sets texts, wires buttons and registers LiveData
 * observers. It then loads the stored hour and the resolved day from the view model's repository
 * and pushes them into the mutable states that the observers render. Picking a time goes through
 * onTimeSet, which formats it and stores it in viewModel.hour. Next calls saveReminder, and a true
 * nextStepState opens ResumeActivityV2, while back reopens WhenStartActivityV2, both carrying
 * goalRecurrenceType.
 */
package com.lanvato.fiftytwoweeks.presentationv2.reminder

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.doAfterTextChanged
import androidx.emoji2.text.k_2
import base.BaseBindingActivity
import app.bottomsheet.RecommendationBottomSheet
import app.reminder.DayResult
import app.reminder.HourResult
import com.lanvato.fiftytwoweeks.R
import app.goal3.GoalRecurrenceType
import com.lanvato.fiftytwoweeks.databinding.ActivityReminderBinding
import com.lanvato.fiftytwoweeks.presentationv2.resume.ResumeActivityV2
import com.lanvato.fiftytwoweeks.presentationv2.whenstart.WhenStartActivityV2
import java.util.Calendar
import app.reminder.viewmodel.DayState
import app.reminder.viewmodel.HourState
import app.reminder.viewmodel.ReminderViewModel
import app.reminder.viewmodel.TimeSetState

class ReminderActivityV2 : BaseBindingActivity<ActivityReminderBinding>(ActivityReminderBinding::inflate),
    TimePickerDialog.OnTimeSetListener {
    /**
     * Built on first access, which is the first observe call in onCreate.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        k_2.k(this, ReminderViewModel::class)
    }

    /**
     * Assigned in onCreate, and read by back navigation, the buttons and the observers.
     */
    lateinit var goalRecurrenceType: GoalRecurrenceType

    /**
     * Does not call super; it rebuilds the previous step with the same recurrence type and closes
     * this screen.
     */
    override fun onBackPressed() {
        val recurrenceType = goalRecurrenceType
        val intent = Intent(this, WhenStartActivityV2::class.java)

        intent.putExtra("goalRecurrenceType", recurrenceType)

        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing or is not a GoalRecurrenceType.
        goalRecurrenceType =
            intent.getSerializableExtra("goalRecurrenceType") as GoalRecurrenceType

        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))

        if (supportActionBar != null) {
            // The title is set only when an action bar was installed.
            binding.titleGoal.setText(goalRecurrenceType.strResTitleNewGoal)
            supportActionBar?.hide()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
        }

        binding.reminderDescription.setText(goalRecurrenceType.strResDescriptionReminder)
        binding.reminderDescriptionDay.setText(goalRecurrenceType.strResDescriptionReminderDay)

        binding.buttonNext.setOnClickListener {
            viewModel.saveReminder(goalRecurrenceType)
        }

        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.hourPickerButton.setOnClickListener {
            val now = Calendar.getInstance()

            // Opens at the current time in 24-hour mode, with this activity as the listener so
            // onTimeSet receives the choice.
            TimePickerDialog(
                this,
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                true
            ).show()
        }

        binding.hourPickerButton.doAfterTextChanged {
            // Next stays disabled until the hour button shows text, whether from a loaded hour or
            // a picked one.
            binding.buttonNext.isEnabled = !it.isNullOrBlank()
        }

        binding.inlineBanner.loadInlineBanner(activityHost, "goals")

        viewModel.hourState.observe(this) {
            if (it is HourState.Success) {
                binding.hourPickerButton.text = it.hour
            }
        }

        viewModel.errorMessageState.observe(this) { message ->
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.dayState.observe(this) {
            if (it is DayState.Success) {
                binding.reminderDayName.text = it.day
            }
        }

        viewModel.timeSetState.observe(this) {
            if (it is TimeSetState.Success) {
                binding.hourPickerButton.text = it.hour
            }
        }

        // Only an explicit true opens the summary step and closes this screen; null and false are
        // ignored.
        viewModel.nextStepState.observe(this) { isDone ->
            if (isDone == true) {
                startActivity(Intent(this, ResumeActivityV2::class.java).putExtra("goalRecurrenceType", goalRecurrenceType))
                finish()
            }
        }

        viewModel.mutableHourState.value = try {
            // Success also keeps the hour in viewModel.hour, as onTimeSet does. Empty and Error
            // leave the button text untouched because the observer only renders Success.
            when (val hour: HourResult = viewModel.repository.loadHour()) {
                is HourResult.Empty -> {
                    HourState.Empty
                }

                is HourResult.Success -> {
                    viewModel.hour = hour.hour

                    HourState.Success(hour.hour)
                }
            }
        } catch (ex: Exception) {
            HourState.Error(ex)
        }

        viewModel.mutableDayState.value = try {
            // The day depends on the recurrence type. Empty and Error states are ignored by the
            // dayState observer.
            when (val day: DayResult = viewModel.repository.resolveDay(goalRecurrenceType)) {
                is DayResult.Empty -> {
                    DayState.Empty
                }

                is DayResult.Success -> {
                    DayState.Success(day.day)
                }
            }
        } catch (ex: Exception) {
            DayState.Error(ex)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {

            // The Up arrow shows a recommendation sheet instead of navigating. Returning true
            // consumes the event.
            RecommendationBottomSheet(null).show(supportFragmentManager, "dialog")

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        viewModel.mutableTimeSetState.value = try {
            // A failure from formatHour becomes TimeSetState.Error, which the observer does not
            // display, and viewModel.hour keeps its previous value.
            val hour =
                viewModel.repository.formatHour(hourOfDay, minute).hour

            viewModel.hour = hour

            TimeSetState.Success(hour)
        } catch (ex: Exception) {
            TimeSetState.Error(ex)
        }
    }
}
