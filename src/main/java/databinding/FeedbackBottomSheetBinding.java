/*
 * Holds the views of the feedback sheet under a CoordinatorLayout root, with three LinearLayouts,
 * feedbackSheet1 to feedbackSheet3. After the first come an icon, an animation, thumbs down and up
 * and a not-now button. After the second come an animation, a text input, send and a second
 * not-now, and after the third an animation and a close button. Every view is looked up at
 * construction, so all are reachable through the binding at once, whichever is visible.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lanvato.fiftytwoweeks.R;

/** View binding of activity_feedback_bottom_sheet. */
public final class FeedbackBottomSheetBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final LinearLayout feedbackSheet1;
    public final AppCompatImageView icon;
    public final LottieAnimationView bsRateAnimation;
    public final AppCompatImageView feedbackSheetThumbsDown;
    public final AppCompatImageView feedbackSheetThumbsUp;
    public final Button feedbackSheetNotNow1;
    public final LinearLayout feedbackSheet2;
    public final LottieAnimationView bsRateAnimation2;
    public final EditText feedbackSheetInput;
    public final Button feedbackSheetSend;
    public final Button feedbackSheetNotNow2;
    public final LinearLayout feedbackSheet3;
    public final LottieAnimationView bsRateAnimation3;
    public final Button feedbackSheetClose;

    private FeedbackBottomSheetBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.feedbackSheet1 = rootView.findViewById(R.id.feedbackSheet1);
        // The field is icon but the id is feedbackSheetIcon, the only field here whose name
        // differs from its id.
        this.icon = rootView.findViewById(R.id.feedbackSheetIcon);
        this.bsRateAnimation = rootView.findViewById(R.id.bsRateAnimation);
        this.feedbackSheetThumbsDown = rootView.findViewById(R.id.feedbackSheetThumbsDown);
        this.feedbackSheetThumbsUp = rootView.findViewById(R.id.feedbackSheetThumbsUp);
        // feedbackSheetNotNow1 and feedbackSheetNotNow2 are separate buttons with their own ids,
        // so a listener set on one does not cover the other.
        this.feedbackSheetNotNow1 = rootView.findViewById(R.id.feedbackSheetNotNow1);
        this.feedbackSheet2 = rootView.findViewById(R.id.feedbackSheet2);
        this.bsRateAnimation2 = rootView.findViewById(R.id.bsRateAnimation2);
        this.feedbackSheetInput = rootView.findViewById(R.id.feedbackSheetInput);
        this.feedbackSheetSend = rootView.findViewById(R.id.feedbackSheetSend);
        this.feedbackSheetNotNow2 = rootView.findViewById(R.id.feedbackSheetNotNow2);
        this.feedbackSheet3 = rootView.findViewById(R.id.feedbackSheet3);
        this.bsRateAnimation3 = rootView.findViewById(R.id.bsRateAnimation3);
        this.feedbackSheetClose = rootView.findViewById(R.id.feedbackSheetClose);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FeedbackBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedbackBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent below, which must then not be null.
        View root = inflater.inflate(R.layout.activity_feedback_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedbackBottomSheetBinding bind(View root) {
        // Throws ClassCastException unless root is a CoordinatorLayout.
        return new FeedbackBottomSheetBinding((CoordinatorLayout) root);
    }
}
