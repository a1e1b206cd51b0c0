/*
 * Holds the icon, title, description and button of one about_item card, each found once under a
 * LinearLayout root when the binding is built. AboutFragment inflates one of these per item
 * straight into its list, attached, then sets their text, icon and click listener.
 */
package commons.about.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of about_item. */
public final class AboutItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView aboutIcon;
    public final TextView aboutTitle;
    public final TextView aboutDescription;
    public final MaterialButton aboutButton;

    private AboutItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A view missing from the layout leaves its field null, and AboutFragment's first write to
        // it would then throw NullPointerException.
        this.aboutIcon = rootView.findViewById(R.id.aboutIcon);
        this.aboutTitle = rootView.findViewById(R.id.aboutTitle);
        this.aboutDescription = rootView.findViewById(R.id.aboutDescription);
        this.aboutButton = rootView.findViewById(R.id.aboutButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AboutItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.about_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutItemBinding bind(View root) {
        // Throws ClassCastException unless the view given is a LinearLayout.
        return new AboutItemBinding((LinearLayout) root);
    }
}
