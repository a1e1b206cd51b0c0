/*
 * Shows goal details in a bottom sheet whose background is swapped for a shaped one each time it
 * expands. onCreateDialog registers a state callback on the dialog's behavior, and that callback
 * builds the new drawable. onCreateView inflates and binds the layout, and onViewCreated wires the
 * close and confirm buttons to listeners given this fragment. The callback needs the fragment
 * still attached, since it calls requireContext.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.clicks.ViewClickListener
import app.listeners.ActionClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.lanvato.fiftytwoweeks.R
import databinding.BottomSheetGoalDetailBinding

class GoalDetailBottomSheet: BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read with !! in onViewCreated, so that order must hold.
     */
    private var binding: BottomSheetGoalDetailBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when(newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // Once expanded, replace the background with one using the bottom sheet shape
                            val shapeAppearanceModel = ShapeAppearanceModel.builder(requireContext(), 0,
                                R.style.ShapeAppearance_52Weeks_BottomSheet
                            ).build()
                            // The current background must be a MaterialShapeDrawable or this cast
                            // throws. After the first swap it is the drawable made below, so later
                            // expansions still pass.
                            val shapeModel = bottomSheet.background as MaterialShapeDrawable
                            val drawable = MaterialShapeDrawable(shapeAppearanceModel)
                            // Inside apply, the bare names read from the old drawable. Colour,
                            // tint, elevation and stroke therefore carry over, and only the shape
                            // changes.
                            shapeModel.apply {
                                drawable.initializeElevationOverlay(this@GoalDetailBottomSheet.context)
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
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_goal_detail, null, false)
        binding = BottomSheetGoalDetailBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            closeButton.setOnClickListener(ActionClickListener(this@GoalDetailBottomSheet, 3))
            // This ViewClickListener comes from app.clicks, not the app.listeners class of the
            // same name.
            confirmButton.setOnClickListener(ViewClickListener(this@GoalDetailBottomSheet, 2))
        }
    }

}
