/*
 * Shows the end of a goal in a bottom sheet that keeps the goal value in its arguments, reshapes
 * its background on expansion and logs analytics when it closes. onCreateDialog adds the same
 * expand callback as the goal detail sheet, and onCreateView binds the layout. onViewCreated wires
 * the close, new-goal and share buttons to listeners given this fragment. Closing reports through
 * two analytics paths: dismiss() logs through Analytics, and onDismiss logs a Firebase event.
 */
package app.bottomsheet

import analytics.Analytics
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.listeners.ViewClickListener
import app.listeners2.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanvato.fiftytwoweeks.R
import databinding.BottomSheetGoalFinishedBinding
import myaccount.AccountClickListener
import org.koin.android.ext.android.get

class GoalFinishedBottomSheet(): BottomSheetDialogFragment() {

    /** goalValue is kept in the arguments, so the sheet the fragment manager re-creates has it too. */
    constructor(goalValue: Double) : this() {
        arguments = bundleOf("goalValue" to goalValue)
    }

    /**
     * Throws if the sheet was made with the no-argument constructor and no arguments were set. If
     * arguments exist but lack the key, it yields 0.0.
     */
    val goalValue: Double get() = requireArguments().getDouble("goalValue")

    /**
     * Resolved from Koin on first use, which in this class is onDismiss, not construction.
     */
    private val analyticsLazy: FirebaseAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<FirebaseAnalytics>() }

    /**
     * Assigned in onCreateView. Reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetGoalFinishedBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        (this as BottomSheetDialog).behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when(newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Once expanded, replace the background with one using the bottom sheet shape
                        val shapeAppearanceModel = ShapeAppearanceModel.builder(requireContext(), 0, R.style.ShapeAppearance_52Weeks_BottomSheet).build()
                        // Throws if the background is not a MaterialShapeDrawable. The first swap
                        // installs one, so later expansions pass.
                        val shapeModel = bottomSheet.background as MaterialShapeDrawable
                        val drawable = MaterialShapeDrawable(shapeAppearanceModel)
                        shapeModel.apply {
                            drawable.initializeElevationOverlay(this@GoalFinishedBottomSheet.context)
                            drawable.fillColor = fillColor
                            drawable.setTintList(tintList)
                            drawable.elevation = elevation
                            drawable.strokeWidth = strokeWidth
                            drawable.strokeColor = strokeColor
                        }
                        ViewCompat.setBackground(bottomSheet, drawable)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Runs for every close, swipe and back press included, so this Firebase event is logged once
     * per close, before super.onDismiss runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        analyticsLazy.logEvent("deposit_challenge_ended", Bundle().apply {
            putString("action_dialog", "finish_dismiss")
        })
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_goal_finished, null, false)
        binding = BottomSheetGoalFinishedBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            btClose.setOnClickListener(ViewClickListener(this@GoalFinishedBottomSheet, 4))
            btNewGoal.setOnClickListener(AccountClickListener(this@GoalFinishedBottomSheet, 2))
            btShare.setOnClickListener(MultiActionClickListener(this@GoalFinishedBottomSheet, 4))
        }
    }

    /**
     * Reached only when code calls dismiss(). The dialog then closes and onDismiss runs too, so
     * such a close logs both events, while a swipe or back press logs only the Firebase one.
     */
    override fun dismiss() {
        Analytics.getInstance().logEvent(null, "END_GOAL_DIALOG_DISMISS")
        super.dismiss()
    }

}
