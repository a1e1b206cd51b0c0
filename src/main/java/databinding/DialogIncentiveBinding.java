/*
 * Holds the views of the incentive dialog, found once under a LinearLayout root: a Lottie
 * animation view, a title and a description. There is no one-argument inflate, so callers give a
 * parent or null, and bind wraps a view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lanvato.fiftytwoweeks.R;

/** View binding of dialog_incentive. */
public final class DialogIncentiveBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView lottieAnimationView;
    public final TextView dialogIncentiveTitle;
    public final TextView dialogIncentiveDesc;

    private DialogIncentiveBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup returns null for an id the layout lacks, and the field then stays null for
        // the binding's lifetime.
        this.lottieAnimationView = rootView.findViewById(R.id.lottieAnimationView);
        this.dialogIncentiveTitle = rootView.findViewById(R.id.dialogIncentiveTitle);
        this.dialogIncentiveDesc = rootView.findViewById(R.id.dialogIncentiveDesc);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogIncentiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_incentive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogIncentiveBinding bind(View root) {
        // Any root that is not a LinearLayout fails here with ClassCastException.
        return new DialogIncentiveBinding((LinearLayout) root);
    }
}
