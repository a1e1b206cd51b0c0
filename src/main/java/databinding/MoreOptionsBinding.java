/*
 * Inflates or wraps the second choice screen and finds its two buttons once. inflate passes the
 * new layout to bind, which casts the root to LinearLayout, so a root of any other type throws
 * ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of fragment_more_options, the second choice screen of sign-in and sign-up. */
public final class MoreOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton firstOptionButton;
    public final MaterialButton secondOptionButton;

    private MoreOptionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // If the layout lacks the id, the field is left null instead of failing here.
        this.firstOptionButton = rootView.findViewById(R.id.firstOptionButton);
        this.secondOptionButton = rootView.findViewById(R.id.secondOptionButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MoreOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the caller must add the returned root to parent itself.
        return bind(inflater.inflate(R.layout.fragment_more_options, parent, false));
    }

    public static MoreOptionsBinding bind(View root) {
        return new MoreOptionsBinding((LinearLayout) root);
    }
}
