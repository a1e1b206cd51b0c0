/*
 * Runs the screen where the user picks a start date for a goal whose recurrence type arrives in
 * the "goalRecurrenceType" intent extra. onCreate wires the navigation buttons, the date field's
 * click listener and text watcher, and observers on four LiveData streams of SummaryViewModel. It
 * then loads any stored date into the view model. The activity is also the DatePickerDialog
 * callback: each picked date goes through the interactor together with the view model's calendar.
 * The returned calendar replaces the stored one, so onCreate and onDateSet share that calendar
 * through the view model. Back reopens ValueToSaveActivityV2 with the same recurrence type.
 */
package com.lanvato.fiftytwoweeks.presentationv2.whenstart

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.DatePicker
import androidx.appcompat.widget.Toolbar
import androidx.emoji2.text.k_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import base.BaseBindingActivity
import app.bottomsheet.RecommendationBottomSheet
import com.lanvato.fiftytwoweeks.R
import app.goal3.GoalRecurrenceType
import com.lanvato.fiftytwoweeks.databinding.ActivityWhenStartBinding
import com.lanvato.fiftytwoweeks.presentationv2.value.ValueToSaveActivityV2
import onboarding.DateClickListener
import app.onboarding.ExitClickListener
import onboarding.NextClickListener
import startdate.DateObserver
import startdate.DateTextWatcher
import startdate.DialogObserver
import startdate.EventObserver
import startdate.ScreenStateObserver
import app.summary.viewmodel.ScreenEvent
import app.summary.viewmodel.ScreenState
import app.summary.viewmodel.SummaryViewModel
import app.whenstart.SelectedDate

class WhenStartActivityV2 : BaseBindingActivity<ActivityWhenStartBinding>(BindingInflater),
    DatePickerDialog.OnDateSetListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Built on first access, under a lock, by ViewModelInitializer; it holds the calendar that the
     * initial load and each date pick read and replace.
     */
    val viewModel: SummaryViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this))
    lateinit var goalRecurrenceType: GoalRecurrenceType

    override fun onBackPressed() {
        // Back returns to the amount step as a new activity carrying the same recurrence type,
        // then finishes this one.
        val intent = Intent(this, ValueToSaveActivityV2::class.java)
        intent.putExtra("goalRecurrenceType", goalRecurrenceType)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing or holds another type; onBackPressed depends on
        // this field being set.
        goalRecurrenceType = intent.getSerializableExtra("goalRecurrenceType") as GoalRecurrenceType

        setSupportActionBar(findViewById<Toolbar?>(R.id.main_toolbar))

        // Title and the up arrow are applied only when a toolbar was found and installed as the
        // action bar.
        if (supportActionBar != null) {
            binding.titleGoal.setText(goalRecurrenceType.strResTitleNewGoal)
            supportActionBar?.hide()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
        }

        binding.buttonNext.setOnClickListener(ExitClickListener(this, 4))
        binding.buttonBack.setOnClickListener(
            NextClickListener(
                this, 5
            )
        )
        binding.dateInputText.setOnClickListener(DateClickListener(this, 3))
        binding.dateInputText.addTextChangedListener(DateTextWatcher(this))
        binding.inlineBanner.loadInlineBanner(activityHost, "goals")

        //Observers
        viewModel.state.observe(
            this,
            LiveDataObserver(ScreenStateObserver(this))
        )
        viewModel.currentDate.observe(
            this,
            LiveDataObserver(DateObserver(this))
        )
        viewModel.dialog.observe(
            this,
            LiveDataObserver(DialogObserver(this))
        )
        viewModel.events.observe(
            this,
            LiveDataObserver(EventObserver(this))
        )

        // Initial load
        var screenState: ScreenState
        try {
            val result = viewModel.interactor.getSelectedDate()
            // Empty gives IdleState and leaves the calendar untouched; Success stores its calendar
            // before showing the date, so a later onDateSet starts from it.
            screenState = when (result) {
                is SelectedDate.Empty -> ScreenState.IdleState
                is SelectedDate.Success -> {
                    viewModel.calendar = result.calendar
                    ScreenState.ShowCurrentDate(result.date)
                }
            }
        } catch (e: Exception) {
            screenState = ScreenState.Error(e)
        }
        // Set after the observers are registered, so ScreenStateObserver receives it once the
        // activity is active.
        viewModel.mutableState.value = screenState
    }

    /**
     * The DatePicker month is zero-based, so the third month arrives as 2, and it is passed
     * unchanged to selectDate.
     */
    public override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        var event: ScreenEvent
        try {
            // On an exception the stored calendar is kept and only an Error event is posted.
            val result = viewModel.interactor.selectDate(viewModel.calendar, year, month, dayOfMonth)
            viewModel.calendar = result.calendar
            event = ScreenEvent.ShowDate(result.dateFormatted)
        } catch (e: Exception) {
            event = ScreenEvent.Error(e)
        }
        // Both outcomes go to the dialog stream, which DialogObserver handles.
        viewModel.mutableDialog.value = event
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button shows RecommendationBottomSheet tagged "dialog" instead of navigating
        // up.
        if (item.itemId == android.R.id.home) {
            val bottomSheetFragment = RecommendationBottomSheet(null)
            bottomSheetFragment.show(supportFragmentManager, "dialog")
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Wraps a function as an Observer, with equality and hash delegated to that function.
     */
    private class LiveDataObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun onChanged(value: T) = function(value)

        override fun equals(other: Any?): Boolean {
            if (other !is LiveDataObserver<*>) return false
            return function == other.function
        }

        override fun hashCode(): Int = function.hashCode()
    }

    // Resolves the screen's view model for the given owner.
    private class ViewModelInitializer(
        private val owner: ViewModelStoreOwner
    ) : () -> SummaryViewModel {
        override fun invoke(): SummaryViewModel {
            return k_2.k(owner, SummaryViewModel::class) as SummaryViewModel
        }
    }

    /**
     * Passed to the base class so it can inflate ActivityWhenStartBinding from a LayoutInflater.
     */
    private object BindingInflater : (LayoutInflater) -> ActivityWhenStartBinding {
        override fun invoke(inflater: LayoutInflater): ActivityWhenStartBinding {
            return ActivityWhenStartBinding.inflate(inflater)
        }
    }
}
