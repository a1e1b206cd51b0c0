/*
 * Wraps an already inflated options layout: bind casts the given root to a LinearLayout and looks
 * up the toolbar, profile image, name and email texts, sign-in button and list once, so callers
 * reach them as fields instead of calling findViewById themselves.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.lanvato.fiftytwoweeks.R;

/** View binding of fragment_finances_options: the options list with the profile header above it. */
public final class FinancesOptionsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar optionsToolbar;
    public final ImageView profileImage;
    public final TextView userName;
    public final TextView userEmail;
    public final MaterialButton optionsSignInButton;
    public final RecyclerView optionsRecyclerView;

    /**
     * Each lookup runs once, here; an id absent from the layout leaves its field null.
     */
    private FinancesOptionsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.optionsToolbar = rootView.findViewById(R.id.optionsToolbar);
        this.profileImage = rootView.findViewById(R.id.profileImage);
        this.userName = rootView.findViewById(R.id.userName);
        this.userEmail = rootView.findViewById(R.id.userEmail);
        this.optionsSignInButton = rootView.findViewById(R.id.optionsSignInButton);
        this.optionsRecyclerView = rootView.findViewById(R.id.optionsRecyclerView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FinancesOptionsBinding bind(View root) {
        // The root must be the layout's LinearLayout; any other view type throws
        // ClassCastException here.
        return new FinancesOptionsBinding((LinearLayout) root);
    }
}
