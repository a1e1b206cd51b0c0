/*
 * Shows a bottom sheet asking whether to discard changes. onCreateView inflates and binds the
 * layout. onViewCreated then attaches the discard and dismiss click handlers, and each handler is
 * given this fragment so it can act on the sheet.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.onboarding.DiscardChangesClickListener
import app.onboarding.DismissClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvato.fiftytwoweeks.R
import databinding.BottomSheetDiscardChangesBinding

class DiscardChangesBottomSheet: BottomSheetDialogFragment() {

    /**
     * Null until onCreateView runs. onViewCreated reads it with !!, so that order must hold.
     */
    private var binding: BottomSheetDiscardChangesBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with no parent and bound directly, and the binding's root is the
        // view the fragment shows.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_discard_changes, null, false)
        binding = BottomSheetDiscardChangesBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.discardChangesButton.setOnClickListener(DiscardChangesClickListener(this, 2))
        binding!!.discardChangesDismissButton.setOnClickListener(
            DismissClickListener(
                this,
                1
            )
        )
    }


}
