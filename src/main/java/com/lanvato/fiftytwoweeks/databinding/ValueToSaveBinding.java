/*
 * Wraps an inflated value_to_save layout: the amount field, a radio group with progressive and
 * constant choices, description and result text, back and next buttons, and the ad views. inflate
 * builds the view, adds it to the parent only if asked, and passes it to bind. The private
 * constructor then caches each child by id, so callers read fields instead of repeating lookups.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvato.fiftytwoweeks.R;

/** View binding of value_to_save. */
public final class ValueToSaveBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar mainToolbar;
    public final TextView titleText;
    public final TextInputLayout valueInputLayout;
    public final TextInputEditText valueInputText;
    public final RadioGroup radioGroup;
    public final RadioButton radioProgressive;
    public final RadioButton radioConstant;
    public final TextView description;
    public final TextView resultText;
    public final MaterialButton buttonBack;
    public final MaterialButton buttonNext;
    public final FrameLayout layoutAd;
    public final NativeAdView adViewNative;

    /**
     * radioProgressive and radioConstant map to snake_case ids, unlike the camelCase ids around
     * them, so renaming either in the layout means updating these two lines.
     */
    private ValueToSaveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.mainToolbar = rootView.findViewById(R.id.main_toolbar);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.valueInputLayout = rootView.findViewById(R.id.valueInputLayout);
        this.valueInputText = rootView.findViewById(R.id.valueInputText);
        this.radioGroup = rootView.findViewById(R.id.radioGroup);
        this.radioProgressive = rootView.findViewById(R.id.radio_progressive);
        this.radioConstant = rootView.findViewById(R.id.radio_constant);
        this.description = rootView.findViewById(R.id.description);
        this.resultText = rootView.findViewById(R.id.resultText);
        this.buttonBack = rootView.findViewById(R.id.buttonBack);
        this.buttonNext = rootView.findViewById(R.id.buttonNext);
        this.layoutAd = rootView.findViewById(R.id.layoutAd);
        this.adViewNative = rootView.findViewById(R.id.adViewNative);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ValueToSaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ValueToSaveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and adding afterwards means the parent's layout params
        // apply whether or not the root is attached; with attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.value_to_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ValueToSaveBinding bind(View root) {
        // Casts without a check: a root of any other type throws ClassCastException.
        return new ValueToSaveBinding((LinearLayout) root);
    }
}
