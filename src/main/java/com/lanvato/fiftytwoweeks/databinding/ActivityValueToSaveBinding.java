/*
 * Holds the views of the activity_value_to_save_v2 layout, each found once by id under a
 * LinearLayout root. inflate takes no parent and casts the root, so the layout must have a
 * LinearLayout at its root, and the caller attaches getRoot itself. The binding keeps no state and
 * sets no listeners; the screen that uses it wires all behaviour.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvato.fiftytwoweeks.R;

/**
 * Binding of the new wizard's amount step: saveButton goes back, cancelButton saves the amount and
 * goes on, hintText shows the goal the amount reaches.
 */
public final class ActivityValueToSaveBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final InlineAdaptiveBannerAdView adBanner;
    public final MaterialButton cancelButton;
    /**
     * errorText, hintText and titleText are typed AppCompatTextView, while messageText is a plain
     * TextView. Each id must sit on a view of the matching type in the layout.
     */
    public final AppCompatTextView errorText;
    public final AppCompatTextView hintText;
    public final TextInputEditText valueInputText;
    public final TextInputLayout inputLayout;
    public final TextView messageText;
    public final MaterialButton saveButton;
    public final AppCompatTextView titleText;

    /**
     * A view id missing from the layout leaves its field null; nothing checks for this here.
     */
    private ActivityValueToSaveBinding(LinearLayout root) {
        this.rootView = root;
        this.adBanner = root.findViewById(R.id.adBanner);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.errorText = root.findViewById(R.id.errorText);
        this.hintText = root.findViewById(R.id.hintText);
        this.valueInputText = root.findViewById(R.id.valueInputText);
        this.inputLayout = root.findViewById(R.id.inputLayout);
        this.messageText = root.findViewById(R.id.messageText);
        this.saveButton = root.findViewById(R.id.saveButton);
        this.titleText = root.findViewById(R.id.titleText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityValueToSaveBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_value_to_save_v2, null, false);
        return new ActivityValueToSaveBinding((LinearLayout) root);
    }
}
