/*
 * Holds the views of the bottom_sheet_recommendation layout, each found once by id under a
 * LinearLayout root. The only inflate takes a parent but passes attach false to the inflater, and
 * adds the root itself when attachToParent is true. A caller can therefore pass null and false and
 * use getRoot as sheet content. There is no bind method, so the binding wraps only views it
 * inflates itself.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of bottom_sheet_recommendation. */
public final class BottomSheetRecommendationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView bottomSheetIndicationAnimation;
    public final TextView bottomSheetLanvatoTitle;
    public final TextView bottomSheetLanvatoDesc;
    public final MaterialButton bottomSheetLanvatoButtonLanvato;
    public final MaterialButton bottomSheetButtonNotNow;

    private BottomSheetRecommendationBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.bottomSheetIndicationAnimation = rootView.findViewById(R.id.bottomSheetIndicationAnimation);
        this.bottomSheetLanvatoTitle = rootView.findViewById(R.id.bottomSheetLanvatoTitle);
        this.bottomSheetLanvatoDesc = rootView.findViewById(R.id.bottomSheetLanvatoDesc);
        this.bottomSheetLanvatoButtonLanvato = rootView.findViewById(R.id.bottomSheetLanvatoButtonLanvato);
        this.bottomSheetButtonNotNow = rootView.findViewById(R.id.bottomSheetButtonNotNow);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetRecommendationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_recommendation, parent, false);
        if (attachToParent) {
            // parent must not be null here, or addView throws.
            parent.addView(root);
        }
        return new BottomSheetRecommendationBinding((LinearLayout) root);
    }
}
