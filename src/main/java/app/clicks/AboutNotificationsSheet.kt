/*
 * Shows a bottom sheet about notifications with two buttons whose clicks go to a Callbacks host.
 * onAttach takes the host as listener when the attaching context implements Callbacks.
 * onCreateView inflates the layout and builds the binding, and onViewCreated then reads that
 * binding to set the rounded background and the click handlers. onStart hooks sheetCallback into
 * the dialog's behavior, so the background from createBackground is applied again whenever the
 * sheet reaches the expanded state.
 */
package app.clicks

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.lanvato.fiftytwoweeks.R

import databinding.FragmentAboutNotificationsBottomSheetBinding

import views.ViewLookup

class AboutNotificationsSheet : BottomSheetDialogFragment() {

    /**
     * Set only in onCreateView; onViewCreated dereferences it with !!, so it relies on
     * onCreateView having returned normally.
     */
    var binding: FragmentAboutNotificationsBottomSheetBinding? = null
    /**
     * Stays null when the host context does not implement Callbacks, and then both button clicks
     * do nothing.
     */
    var listener: Callbacks? = null

    companion object {
        /**
         * Passed as the base shape-appearance style to ShapeAppearanceModel.builder, leaving the
         * overlay style to supply the shape.
         */
        const val DEFAULT_VALUE = 0
    }

    interface Callbacks {
        fun onSolveProblemClick()
        fun onNotNowClick()
    }

    /**
     * Builds a drawable shaped by the overlay style, filled and tinted with the background colour
     * and set up for elevation overlay; any throwable, such as requireContext failing while the
     * fragment is detached, yields null instead.
     */
    fun createBackground(): MaterialShapeDrawable? {
        return try {
            val shapeModel = ShapeAppearanceModel.builder(requireContext(), DEFAULT_VALUE, R.style.BottomSheetShapeAppearanceOverlay).build()

            val background = MaterialShapeDrawable(shapeModel)
            val backgroundColor = ContextCompat.getColorStateList(requireContext(), R.color.colorBackground)

            background.initializeElevationOverlay(this.context)
            background.setFillColor(backgroundColor)
            background.setTintList(backgroundColor)

            background
        } catch (throwable: Throwable) {
            null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callbacks) listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates through the fragment's own layoutInflater with no parent, not through the
        // passed inflater and container.
        val view = layoutInflater.inflate(R.layout.fragment_about_notifications_bottom_sheet, null, false)

        // Every view of the layout must be present, otherwise the binding fails
        val headText = ViewLookup.findChildView<AppCompatTextView>(R.id.bottomSheetHeadText, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomSheetHeadText)}")
        val image = ViewLookup.findChildView<AppCompatImageView>(R.id.bottomSheetImage, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomSheetImage)}")
        val text = ViewLookup.findChildView<AppCompatTextView>(R.id.bottomSheetText, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.bottomSheetText)}")
        val topGuideline = ViewLookup.findChildView<Guideline>(R.id.guideline, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guideline)}")
        val bottomGuideline = ViewLookup.findChildView<Guideline>(R.id.guideline2, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guideline2)}")
        val notNow = ViewLookup.findChildView<MaterialButton>(R.id.notNow, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.notNow)}")
        val solveProblem = ViewLookup.findChildView<MaterialButton>(R.id.solveProblem, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.solveProblem)}")

        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val rootView = view as ConstraintLayout

        // The binding holds the root and the two buttons that onViewCreated uses.
        binding = FragmentAboutNotificationsBottomSheetBinding(
            rootView,
            notNow,
            solveProblem
        )

        return rootView
    }

    /**
     * Reapplies the background each time the sheet settles expanded, and runCatching drops any
     * exception from that call; sliding is ignored.
     */
    private val sheetCallback = object: BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, slideOffset: Float) {}

        override fun onStateChanged(view: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) view.runCatching {
                ViewCompat.setBackground(view, createBackground())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The cast expects the dialog made by BottomSheetDialogFragment to be a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog

        // onStart can run several times for one fragment, so removing first keeps sheetCallback
        // from being registered twice.
        bottomSheetDialog.behavior.removeBottomSheetCallback(sheetCallback)
        bottomSheetDialog.behavior.addBottomSheetCallback(sheetCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bind = binding!!
        // A null from createBackground is passed on as is, which clears the root's background.
        bind.rootView.runCatching {
            ViewCompat.setBackground(bind.rootView, createBackground())
        }

        bind.solveProblem.setOnClickListener { listener?.onSolveProblemClick() }
        bind.notNow.setOnClickListener { listener?.onNotNowClick() }
    }
}
