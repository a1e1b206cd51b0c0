/*
 * Holds the activity_progress_type views and two flags that drive the option buttons and the
 * continue button. Each setter stores its flag, sets its radio button's checked state, and
 * recomputes whether continueButton is enabled from both flags. The binding sets no listeners.
 * inflate builds from the layout with no parent and casts the root to CoordinatorLayout.
 */
package com.lanvato.fiftytwoweeks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/**
 * Binding of activity_progress_type with its two variables: isPaid checks the constant option,
 * isPremium the progressive one, and either lets the user continue. The constant option stays
 * locked until isPaid is first set, when the rewarded ad or the draft unlocks it.
 */
public final class ActivityProgressTypeBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final TextView toolbarTitle;
    public final TextView progressTypeTitle;
    public final TextView progressiveDescription;
    public final TextView constantDescription;
    public final ImageView adsIcon;
    public final RadioButton paidOption;
    public final RadioButton premiumOption;
    public final MaterialButton watchAdButton;
    public final MaterialButton continueButton;
    public final InlineAdaptiveBannerAdView bannerView;
    /**
     * Both flags start false, so continueButton keeps the state the layout gives it until a setter
     * runs.
     */
    private boolean isPaid;
    private boolean isPremium;

    private ActivityProgressTypeBinding(CoordinatorLayout root) {
        this.coordinator = root;
        this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
        this.progressTypeTitle = root.findViewById(R.id.progressTypeTitle);
        this.progressiveDescription = root.findViewById(R.id.progressiveDescription);
        this.constantDescription = root.findViewById(R.id.constantDescription);
        this.adsIcon = root.findViewById(R.id.adsIcon);
        this.paidOption = root.findViewById(R.id.paidOption);
        this.premiumOption = root.findViewById(R.id.premiumOption);
        this.watchAdButton = root.findViewById(R.id.watchAdButton);
        this.continueButton = root.findViewById(R.id.continueButton);
        this.bannerView = root.findViewById(R.id.bannerView);
    }

    public void setIsPaid(boolean isPaid) {
        this.isPaid = isPaid;
        // paidOption is only ever enabled here, never disabled. So setIsPaid(false) unchecks it
        // but leaves it enabled if an earlier call enabled it.
        if (isPaid) paidOption.setEnabled(true);
        paidOption.setChecked(isPaid);
        // For example, setIsPremium(true) followed by setIsPaid(false) still gives false || true =
        // true, so continue stays enabled.
        continueButton.setEnabled(this.isPaid || this.isPremium);
    }

    public void setIsPremium(boolean isPremium) {
        this.isPremium = isPremium;
        // Unlike paidOption, premiumOption's enabled state is never changed here.
        premiumOption.setChecked(isPremium);
        continueButton.setEnabled(this.isPaid || this.isPremium);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return coordinator;
    }

    public static ActivityProgressTypeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_progress_type, null, false);
        return new ActivityProgressTypeBinding((CoordinatorLayout) root);
    }
}
