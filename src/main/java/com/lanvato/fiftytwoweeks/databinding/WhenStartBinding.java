/*
 * Wraps an inflated when_start layout, caching the toolbar and its title, the date field with its
 * input layout, back and next buttons, and the ad container with its native ad view. Construction
 * goes through bind, reached directly or via inflate, and the private constructor resolves each
 * child by id once.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvato.fiftytwoweeks.R;

/** View binding of when_start. */
public final class WhenStartBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar mainToolbar;
    public final TextView toolbarTitle;
    public final TextInputLayout dateInputLayout;
    public final TextInputEditText dateInputText;
    public final MaterialButton buttonBack;
    public final MaterialButton buttonNext;
    public final FrameLayout layoutAd;
    public final NativeAdView adViewNative;

    /**
     * findViewById searches the root's whole hierarchy, not only its direct children; an id absent
     * from the layout leaves its field null.
     */
    private WhenStartBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.mainToolbar = rootView.findViewById(R.id.main_toolbar);
        this.toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        this.dateInputLayout = rootView.findViewById(R.id.dateInputLayout);
        this.dateInputText = rootView.findViewById(R.id.dateInputText);
        this.buttonBack = rootView.findViewById(R.id.buttonBack);
        this.buttonNext = rootView.findViewById(R.id.buttonNext);
        this.layoutAd = rootView.findViewById(R.id.layoutAd);
        this.adViewNative = rootView.findViewById(R.id.adViewNative);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WhenStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params unless attachToParent is true, in which case it must
     * be non-null for addView.
     */
    public static WhenStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.when_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WhenStartBinding bind(View root) {
        // A root of another type throws ClassCastException.
        return new WhenStartBinding((LinearLayout) root);
    }
}
