/*
 * inflate adds the banner layout's views directly to the given parent and then binds from that
 * parent. bind looks up the banner container under any view and fails if it is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.lanvato.fiftytwoweeks.R;

// View binding of R.layout.adaptive_banner, a merge layout inflated into its parent.
public final class AdaptiveBannerBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout adaptiveBannerContainer;

    private AdaptiveBannerBinding(View rootView, FrameLayout adaptiveBannerContainer) {
        this.rootView = rootView;
        this.adaptiveBannerContainer = adaptiveBannerContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AdaptiveBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so a parent is required, and null fails before
        // inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.adaptive_banner, parent);
        // The parent becomes the binding's root, since the inflated views were attached to it.
        return bind(parent);
    }

    public static AdaptiveBannerBinding bind(View rootView) {
        FrameLayout adaptiveBannerContainer = rootView.findViewById(R.id.adaptiveBannerContainer);
        if (adaptiveBannerContainer == null) {
            // The resource name of the missing ID goes into the message to show which view the
            // layout lacks.
            String missingId = rootView.getResources().getResourceName(R.id.adaptiveBannerContainer);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AdaptiveBannerBinding(rootView, adaptiveBannerContainer);
    }
}
