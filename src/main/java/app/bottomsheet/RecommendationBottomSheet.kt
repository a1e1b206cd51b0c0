/*
 * Shows one of three contents in a bottom sheet: a newsletter sign-up, a goal-cancelled prompt, or
 * an app recommendation whose title and description depend on dialogType. The flags are checked in
 * that order, so isNewsletter wins when both flags are true. Dependencies are lazy because
 * requireContext and requireActivity throw until the fragment is attached. In newsletter mode,
 * dismissal by any path stores a preference flag in onDismiss.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.ads2.ActivityHost
import analytics.Analytics
import base.BaseBottomSheetDialogFragment
import com.lanvato.fiftytwoweeks.R
import com.lanvato.fiftytwoweeks.databinding.BottomSheetRecommendationBinding
import ads.rewarded.AdLogger
import app.prefs3.AppPreferences
import app.prefs3.GoalStore
import app.listeners2.NavigationClickListener
import app.listeners2.SaveGoalClickListener

/**
 * dialogType matters only when both flags are false.
 */
class RecommendationBottomSheet(
    private val dialogType: Int,
    private val isNewsletter: Boolean,
    private val isGoalCanceled: Boolean,
) : BaseBottomSheetDialogFragment<BottomSheetRecommendationBinding>(
    BottomSheetRecommendationBinding::inflate
) {

    val preferences by lazy {
        AppPreferences(requireContext())
    }

    val activityHelper by lazy {
        ActivityHost(requireActivity())
    }

    private val syncManager by lazy {
        Analytics.getInstance()
    }
    val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AdLogger.getScope(this).get(null, GoalStore::class, null) as GoalStore
    }

    /**
     * Secondary constructors fill in defaults; the no-argument one passes dialogType 0, which
     * lands in the fallback texts, and the Any? one ignores its argument, null included.
     */
    constructor(dialogType: Int) : this(dialogType, false, false)
    constructor() : this(0, false, false)

    // Opens the sheet in goal-cancelled mode
    constructor(goalCanceled: Any?) : this(0, false, true)

    /**
     * Runs for every dismissal, including "not now", so the flag is set whether or not the user
     * signed up; apply() writes asynchronously.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isNewsletter) {
            preferences.prefs.edit().putBoolean("newsletter_creation", true).apply()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This default label is overridden in goal-cancelled mode.
        binding.bottomSheetButtonNotNow.text = getString(R.string.rate_not_now)
        val button = binding.bottomSheetButtonNotNow
        val animation = binding.bottomSheetIndicationAnimation
        val lanvatoButton = binding.bottomSheetLanvatoButtonLanvato
        val description = binding.bottomSheetLanvatoDesc
        val title = binding.bottomSheetLanvatoTitle
        when {
            isNewsletter -> {
                animation.setImageResource(R.drawable.ic_dialog_newsletter)
                title.text = getString(R.string.newsletter_title)
                description.text = getString(R.string.newsletter_desc)
                lanvatoButton.text = getString(R.string.sign_up_newsletter)
                // Opens the newsletter page and closes the sheet, whose dismissal stores the flag.
                lanvatoButton.setOnClickListener(NavigationClickListener(this, 4))
            }
            isGoalCanceled -> {
                animation.setImageResource(R.drawable.ic_goal_canceled)
                title.text = getString(R.string.goal_canceled_tile)
                description.text = getString(R.string.goal_canceled_desc)
                button.text = getString(R.string.goal_canceled_cancel)
                // Drops the draft, closes the sheet and leaves the new goal's step for the goals.
                lanvatoButton.setOnClickListener(SaveGoalClickListener(this, 2))
                lanvatoButton.text = getString(R.string.goal_canceled_button_exit)
            }
            else -> {
                animation.setImageResource(R.drawable.ic_lanvato_recomendation_new)
                lanvatoButton.text = getString(R.string.indication_dialog_download_lanvato)
                // Types 2 and 5 share the first text set, 4 and 10 share the second, and any other
                // value, such as 0, gets the third.
                when (dialogType) {
                    2 -> {
                        title.text = getString(R.string.dialog_title_1)
                        description.text = getString(R.string.dialog_desc_1)
                    }
                    10, 4 -> {
                        title.text = getString(R.string.dialog_title_2)
                        description.text = getString(R.string.dialog_desc_2)
                    }
                    5 -> {
                        title.text = getString(R.string.dialog_title_1)
                        description.text = getString(R.string.dialog_desc_1)
                    }
                    else -> {
                        title.text = getString(R.string.dialog_title_3)
                        description.text = getString(R.string.dialog_desc_3)
                    }
                }
                // The activity is started before the sheet is dismissed, using an intent built by
                // ActivityHost.
                lanvatoButton.setOnClickListener {
                    startActivity(activityHelper.createLanvatoIntent())
                    dismiss()
                }
                lanvatoButton.text = getString(R.string.indication_dialog_download_lanvato)
            }
        }
        // In every mode this button only dismisses, which in newsletter mode still sets the stored
        // flag.
        button.setOnClickListener {
            dismiss()
        }
    }
}
