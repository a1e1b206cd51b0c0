/*
 * Holds the views of this screen, found once by id under a LinearLayout root: a toolbar and title,
 * a long run of text views, a save button and an inline banner ad. Nothing here sets text or
 * listeners; callers fill the fields after inflate or bind. The constructor reads every field in
 * one pass, so the layout must contain each id or the matching field stays null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.garbetec.irinterstitial.presentation.customviews.InlineAdaptiveBannerAdView;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of the new goal's summary step. */
public final class ActivityResumeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar mainToolbar;
    public final TextView titleGoal;
    public final TextView amount;
    public final TextView description;
    public final TextView recurrence;
    public final TextView label;
    public final TextView resumePrimaryText;
    public final TextView resumeSecondaryText;
    public final TextView note;
    public final TextView resumeTextWeek1;
    public final TextView title;
    public final TextView resumeTextWeek52;
    public final TextView subtitle;
    public final TextView reminder;
    public final TextView date;
    public final MaterialButton resumeButtonSave;
    /**
     * Typed InlineAdaptiveBannerAdView, not the AdaptiveBannerAdView of the other screens; the
     * view in the layout must match or this throws ClassCastException.
     */
    public final InlineAdaptiveBannerAdView inlineBanner;

    private ActivityResumeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.mainToolbar = rootView.findViewById(R.id.main_toolbar);
        this.titleGoal = rootView.findViewById(R.id.titleGoal);
        this.amount = rootView.findViewById(R.id.amount);
        this.description = rootView.findViewById(R.id.description);
        this.recurrence = rootView.findViewById(R.id.recurrence);
        this.label = rootView.findViewById(R.id.label);
        // Ids from here on mix snake case (resume_primary_text, resume_text_week1,
        // resume_text_week52, resume_button_save) with plain ones. Search the layout by id, not by
        // field name.
        this.resumePrimaryText = rootView.findViewById(R.id.resume_primary_text);
        this.resumeSecondaryText = rootView.findViewById(R.id.resume_secondary_text);
        this.note = rootView.findViewById(R.id.note);
        this.resumeTextWeek1 = rootView.findViewById(R.id.resume_text_week1);
        this.title = rootView.findViewById(R.id.title);
        this.resumeTextWeek52 = rootView.findViewById(R.id.resume_text_week52);
        this.subtitle = rootView.findViewById(R.id.subtitle);
        this.reminder = rootView.findViewById(R.id.reminder);
        this.date = rootView.findViewById(R.id.date);
        this.resumeButtonSave = rootView.findViewById(R.id.resume_button_save);
        this.inlineBanner = rootView.findViewById(R.id.inlineBanner);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityResumeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityResumeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout inflated is activity_resume_v2, not a file named for this class; pointing it
        // at another layout requires that layout to carry the same ids.
        View root = inflater.inflate(R.layout.activity_resume_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityResumeBinding bind(View root) {
        // Throws ClassCastException unless the root is a LinearLayout.
        return new ActivityResumeBinding((LinearLayout) root);
    }
}
