/*
 * Caches the title and button of one challenge card found inside a larger layout.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of step_zero_option, one challenge card of step zero. */
public final class StepZeroOptionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView optionTitle;
    public final MaterialButton optionButton;

    private StepZeroOptionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.optionTitle = rootView.findViewById(R.id.optionTitle);
        this.optionButton = rootView.findViewById(R.id.optionButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only way in is bind on an existing view; StepZeroBinding calls it once per card. A root
     * that is not a LinearLayout throws ClassCastException.
     */
    public static StepZeroOptionBinding bind(View root) {
        return new StepZeroOptionBinding((LinearLayout) root);
    }
}
