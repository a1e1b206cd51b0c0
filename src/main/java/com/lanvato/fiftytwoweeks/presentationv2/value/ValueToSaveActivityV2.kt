/*
 * Runs the screen where the user enters the amount to save for a goal whose recurrence type
 * arrives in the "goalRecurrenceType" intent extra. onCreate reads that extra, fills labels and
 * the input hint from its string resources, and wires click listeners and text watchers on the
 * amount field. It then subscribes observers to five LiveData streams of GoalValueViewModel. Last,
 * it runs an initial load and writes the results into the view model's mutable states, which the
 * observers render. Back navigation reopens ProgressionTypeActivity with the same recurrence type.
 */
package com.lanvato.fiftytwoweeks.presentationv2.value

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.emoji2.text.k_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import base.BaseBindingActivity
import app.bottomsheet.RecommendationBottomSheet
import com.lanvato.fiftytwoweeks.R
import app.goal3.GoalRecurrenceType
import com.lanvato.fiftytwoweeks.databinding.ActivityValueToSaveBinding
import com.lanvato.fiftytwoweeks.presentationv2.goaltype.ProgressionTypeActivity
import currency.CurrencyTextWatcher
import app.goal2.ValueResult
import app.listeners2.NavigationClickListener
import app.listeners2.SaveGoalClickListener
import app.summary.viewmodel.LoadResult
import app.resume.SaveOutcome
import app.belmetor.GoalValueViewModel
import app.belmetor.ValueEffect
import presentation.valuetosave.AmountEventObserver
import presentation.valuetosave.AmountTextWatcher
import presentation.valuetosave.ButtonStateObserver
import presentation.valuetosave.GoalEventObserver
import presentation.valuetosave.GoalStateObserver
import presentation.valuetosave.GoalTextWatcher
import presentation.valuetosave.ValueEventObserver

class ValueToSaveActivityV2 : BaseBindingActivity<ActivityValueToSaveBinding>(BindingInflater) {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Built on first access, under a lock, by ViewModelInitializer bound to this activity; the
     * first access is the observe calls in onCreate.
     */
    val viewModel: GoalValueViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this))
    /**
     * Assigned only in onCreate; onBackPressed reads it, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goalRecurrenceType: GoalRecurrenceType

    override fun onBackPressed() {
        // Back starts the previous step afresh with the same recurrence type and finishes this
        // screen, instead of popping the back stack.
        val intent = Intent(this, ProgressionTypeActivity::class.java)
        intent.putExtra("goalRecurrenceType", goalRecurrenceType)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing or holds another type, so callers must always
        // pass it.
        goalRecurrenceType = intent.getSerializableExtra("goalRecurrenceType") as GoalRecurrenceType

        setSupportActionBar(findViewById<Toolbar?>(R.id.main_toolbar))

        // Title and the up arrow are applied only when the toolbar was found and installed as the
        // action bar.
        if (supportActionBar != null) {
            binding.messageText.setText(goalRecurrenceType.strResTitleNewGoal)
            supportActionBar?.hide()
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
        }
        binding.errorText.setText(goalRecurrenceType.strResTitleValueToSave)
        binding.inputLayout.setHint(getString(goalRecurrenceType.strResValueToSaveSuggestion))

        binding.adBanner.loadInlineBanner(activityHost, "goals")

        binding.saveButton.setOnClickListener(
            NavigationClickListener(
                this, 6
            )
        )
        binding.cancelButton.setOnClickListener(
            SaveGoalClickListener(
                this, 4
            )
        )

        // Added before the other two watchers, so on each text change it is notified first.
        val valueToSaveTextWatcher = CurrencyTextWatcher(binding.valueInputText)
        binding.valueInputText.addTextChangedListener(valueToSaveTextWatcher)
        binding.valueInputText.addTextChangedListener(AmountTextWatcher(this))
        binding.valueInputText.addTextChangedListener(GoalTextWatcher(this))

        // Events Observers
        viewModel.unitsState.observe(
            this,
            LiveDataObserver(GoalStateObserver(this))
        )
        viewModel.valueState.observe(
            this,
            LiveDataObserver(AmountEventObserver(this))
        )
        viewModel.saveState.observe(
            this,
            LiveDataObserver(ButtonStateObserver(this))
        )
        viewModel.deleteState.observe(
            this,
            LiveDataObserver(GoalEventObserver(this))
        )
        viewModel.goalTypeState.observe(
            this,
            LiveDataObserver(ValueEventObserver(this))
        )

        // Initial load
        var unitsState: SaveOutcome
        // Maps the load result: SuccessResult gives Saved with firstLoad true, LoadingResult gives
        // Loading with firstLoad false, any other result gives Idle and leaves firstLoad as it
        // was, and an exception gives Error carrying it.
        try {
            val result = viewModel.goalTypeInteractor.load()
            if (result is LoadResult.SuccessResult) {
                viewModel.firstLoad = true
                unitsState = SaveOutcome.Saved
            } else if (result is LoadResult.LoadingResult) {
                viewModel.firstLoad = false
                unitsState = SaveOutcome.Loading
            } else {
                unitsState = SaveOutcome.Idle
            }
        } catch (e: Exception) {
            unitsState = SaveOutcome.Error(e)
        }
        // Set after the observers are registered, so GoalStateObserver receives this value once
        // the activity becomes active.
        viewModel.mutableUnitsState.value = unitsState

        var valueState: ValueEffect
        try {
            val result = viewModel.valueInteractor.getValue()
            // The when has no else branch, so Empty and Success are the only ValueResult cases;
            // Success carries the stored value to ShowCurrentValue.
            valueState = when (result) {
                is ValueResult.Empty -> ValueEffect.ValueEffectEmpty
                is ValueResult.Success -> ValueEffect.ShowCurrentValue(result.value)
            }
        } catch (e: Exception) {
            valueState = ValueEffect.Error(e)
        }
        viewModel.mutableValueState.value = valueState
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button opens RecommendationBottomSheet tagged "dialog" instead of navigating
        // up; other items go to the default handling.
        if (item.itemId == android.R.id.home) {
            val bottomSheetFragment = RecommendationBottomSheet(null)
            bottomSheetFragment.show(supportFragmentManager, "dialog")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Adapts a plain function to Observer; equality and hash follow the wrapped function, so two
     * wrappers around the same function compare equal.
     */
    private class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T> {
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
    ) : () -> GoalValueViewModel {
        override fun invoke(): GoalValueViewModel {
            return k_2.k(owner, GoalValueViewModel::class) as GoalValueViewModel
        }
    }

    /**
     * Handed to the base class constructor as the way to build the view binding from a
     * LayoutInflater.
     */
    private object BindingInflater : (LayoutInflater) -> ActivityValueToSaveBinding {
        override fun invoke(inflater: LayoutInflater): ActivityValueToSaveBinding {
            return ActivityValueToSaveBinding.inflate(inflater)
        }
    }
}
