/*
 * Gives bottom sheet dialogs a view binding that lives from onCreateView to onDestroyView, a fixed
 * theme overlay, and a background swap when the sheet expands. onStart registers
 * backgroundCallback on the dialog's behavior. On STATE_EXPANDED the callback calls
 * buildRoundedBackground and sets the result as the sheet's background. Subclasses pass the
 * generated inflate function and read binding only while their view exists.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.lanvato.fiftytwoweeks.R

abstract class BaseBottomSheetDialogFragment<T : ViewBinding>(
	private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : BottomSheetDialogFragment() {


	private var _binding: T? = null
	/**
	 * Throws NullPointerException when read before onCreateView or after onDestroyView.
	 */
	val binding: T get() = _binding!!

	fun buildRoundedBackground(bottomSheet: View): MaterialShapeDrawable {
		// Throws ClassCastException if the sheet's background is not a MaterialShapeDrawable; the
		// callback's runCatching absorbs it and the old background stays.
		val bottomSheetBackground = bottomSheet.background as MaterialShapeDrawable
		//  building shape appearance model from the bottom sheet shape style
		val shapeAppearanceModel = ShapeAppearanceModel.builder(
			requireContext(),
			0,
			R.style.ShapeAppearance_IxteVik_Core_BottomSheet
		).build()
		// creating a new material shape drawable using the appearance model
		val bottomSheetBackground2 = MaterialShapeDrawable(shapeAppearanceModel)
		//  copying properties from the old background drawable
		bottomSheetBackground2.initializeElevationOverlay(context)
		// The new drawable takes only its shape from the style; fill, tint, stroke and elevation
		// come from the current background, so only the shape changes.
		bottomSheetBackground2.fillColor = bottomSheetBackground.fillColor
		bottomSheetBackground2.tintList = bottomSheetBackground.tintList
		bottomSheetBackground2.strokeColor = bottomSheetBackground.strokeColor
		bottomSheetBackground2.strokeWidth = bottomSheetBackground.strokeWidth
		bottomSheetBackground2.elevation = bottomSheetBackground.elevation
		//  return built drawable
		return bottomSheetBackground2
	}

	/**
	 * Final, so every subclass uses this overlay.
	 */
	@StyleRes
	final override fun getTheme() = R.style.ThemeOverlay_IxteVik_Core_BottomSheetDialog

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = bindingInflater.invoke(inflater, container, false)
		return binding.root
	}

	final override fun onDestroyView() {
		_binding = null
		super.onDestroyView()
	}

	private val backgroundCallback = object : BottomSheetBehavior.BottomSheetCallback() {

		override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

		override fun onStateChanged(bottomSheet: View, newState: Int) {
			if (newState == BottomSheetBehavior.STATE_EXPANDED) {
				// failures while replacing the background are ignored
				runCatching {
					val backgroundDrawable = buildRoundedBackground(bottomSheet)
					ViewCompat.setBackground(bottomSheet, backgroundDrawable)
				}
			}
		}
	}

	final override fun onStart() {
		super.onStart()
		val bottomSheetDialog = dialog as BottomSheetDialog
		// Removing before adding keeps a single registration when onStart runs again on the same
		// dialog.
		bottomSheetDialog.behavior.removeBottomSheetCallback(backgroundCallback)
		bottomSheetDialog.behavior.addBottomSheetCallback(backgroundCallback)
	}
}
