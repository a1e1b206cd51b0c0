/*
 * Wraps an inflated about_fragment layout, whose root must be a LinearLayout, and keeps its
 * aboutItems container, where AboutFragment adds one card per item. Both inflate overloads end in
 * bind, which casts the root and runs the lookup once.
 */
package commons.about.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvato.fiftytwoweeks.R;

/** View binding of about_fragment. */
public final class AboutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout aboutItems;

    private AboutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.aboutItems = rootView.findViewById(R.id.aboutItems);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it shape the root's layout params; the view is added
        // only below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.about_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutBinding bind(View root) {
        return new AboutBinding((LinearLayout) root);
    }
}
