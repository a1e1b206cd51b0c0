/*
 * Shows a notification prompt as a Material bottom sheet whose texts depend on rateMode.
 * onCreateDialog runs first and hooks a sheet callback that replaces the sheet's background shape
 * whenever it reaches the expanded state. onCreateView inflates the layout by hand, checks that
 * every required child exists, and wraps the views in a NotificationBinding stored in _binding.
 * onViewCreated then reads that binding to set the texts and wire both buttons; the confirm button
 * dismisses and then notifies the optional listener.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.lanvato.fiftytwoweeks.R
import databinding.NotificationBinding
import androidx.core.view.ViewCompat
import app.prefs3.AppPreferences
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import connection.ui.DimenUtils
import zf.CommonUtils

/**
 * rateMode picks between the rating texts and the reminder texts; when dismissListener is null,
 * confirming only closes the sheet.
 */
class NotificationBottomSheet(
    private val rateMode: Boolean = false,
    private val dismissListener: DismissListener? = null
) : BottomSheetDialogFragment() {

    private var _binding: NotificationBinding? = null
    /**
     * Non-null view of _binding that throws NullPointerException if read before onCreateView
     * assigns it.
     */
    val binding get() = _binding!!
    private val helper by lazy { AppPreferences(requireContext()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast assumes the base fragment built a BottomSheetDialog; any other dialog type
        // would throw ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog)
            .behavior
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                // Required by the abstract callback; sliding has no effect here.
                override fun onSlide(parent: View, slideOffset: Float) {
                }

                // Once expanded, the sheet gets a new background with the app's shape, keeping the old style values
                override fun onStateChanged(bottomSheet: View, state: Int) {
                    // Only the expanded state triggers the swap, and a fresh drawable is built on
                    // every expansion.
                    if (state == BottomSheetBehavior.STATE_EXPANDED) {
                        // Passing 0 as the default style attribute means the shape comes only from
                        // the given style resource.
                        val builder = ShapeAppearanceModel.builder(requireContext(), 0, R.style.ShapeAppearance_52Weeks_BottomSheet)
                        val newShapeModel = builder.build()
                        // Assumes the sheet's current background is a MaterialShapeDrawable;
                        // otherwise the cast throws.
                        val oldDrawable = bottomSheet.background as MaterialShapeDrawable
                        val newDrawable = MaterialShapeDrawable(newShapeModel)
                        // The overlay is initialised from the fragment's context so that the
                        // elevation copied below has a theme to draw against.
                        newDrawable.initializeElevationOverlay(context)
                        newDrawable.fillColor = oldDrawable.fillColor
                        newDrawable.setTintList(oldDrawable.tintList)
                        newDrawable.elevation = oldDrawable.elevation
                        newDrawable.strokeWidth = oldDrawable.strokeWidth
                        newDrawable.strokeColor = oldDrawable.strokeColor
                        // Replacing the background view-wide discards the old drawable once its
                        // values have been copied.
                        ViewCompat.setBackground(bottomSheet, newDrawable)
                    }
                }
            })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with no parent, so the container argument and the supplied
        // inflater go unused.
        val view = layoutInflater.inflate(
            R.layout.bottom_sheet_notification, null, false
        )
        // Each required view is looked up in turn; the id of the first missing one is reported
        var id = R.id.bottomSheetButtonNotNow
        // A missing view yields null here, and the nullable cast keeps it null instead of
        // throwing.
        val buttonNotNow = CommonUtils.findChildViewById(R.id.bottomSheetButtonNotNow, view) as AppCompatTextView?
        if (buttonNotNow != null) {
            id = R.id.bottomSheetIndicationAnimation
            // The animation view is only checked for presence and is not passed into the binding.
            if ((CommonUtils.findChildViewById(R.id.bottomSheetIndicationAnimation, view) as AppCompatImageView?) != null) {
                id = R.id.bottomSheetLanvatoButtonLanvato
                val lanvatoButton = CommonUtils.findChildViewById(R.id.bottomSheetLanvatoButtonLanvato, view) as MaterialButton?
                if (lanvatoButton != null) {
                    id = R.id.bottomSheetLanvatoDesc
                    val lanvatoDesc = CommonUtils.findChildViewById(R.id.bottomSheetLanvatoDesc, view) as AppCompatTextView?
                    if (lanvatoDesc != null) {
                        id = R.id.bottomSheetLanvatoTitle
                        val lanvatoTitle = CommonUtils.findChildViewById(R.id.bottomSheetLanvatoTitle, view) as AppCompatTextView?
                        if (lanvatoTitle != null) {
                            // A layout whose root is not a NestedScrollView throws
                            // ClassCastException instead of reaching the missing-view error.
                            val root = view as NestedScrollView
                            id = R.id.buttonsLayout
                            // buttonsLayout must exist, yet it is not kept in the binding.
                            if ((CommonUtils.findChildViewById(R.id.buttonsLayout, view) as LinearLayout?) != null) {
                                // Reached only when all six lookups succeeded.
                                _binding = NotificationBinding(root, buttonNotNow, lanvatoButton, lanvatoDesc, lanvatoTitle)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // id holds the last lookup attempted: if bottomSheetLanvatoDesc is absent, id was set to
        // it just before its lookup, so the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rate mode hides the "not now" button; reminder mode shows it again.
        if (rateMode) {
            binding.bottomSheetLanvatoButtonLanvato.text = getString(R.string.rate_understand)
            binding.bottomSheetLanvatoTitle.text = getString(R.string.reminder_after)
            binding.bottomSheetLanvatoDesc.text = getString(R.string.reminder_after_desc)
            DimenUtils.hide(binding.bottomSheetButtonNotNow)
        } else {
            binding.bottomSheetLanvatoButtonLanvato.text = getString(R.string.set_reminder)
            binding.bottomSheetLanvatoTitle.text = getString(R.string.create_reminder)
            binding.bottomSheetLanvatoDesc.text = getString(R.string.create_reminder_desc)
            DimenUtils.show(binding.bottomSheetButtonNotNow)
        }
        // dismiss() is requested before onConfirm, so the listener runs while the sheet is already
        // closing.
        binding.bottomSheetLanvatoButtonLanvato.setOnClickListener {
            dismiss()
            dismissListener?.onConfirm()
        }
        binding.bottomSheetButtonNotNow.setOnClickListener {
            dismiss()
        }
    }

    interface DismissListener {

        fun onConfirm()
    }
}
