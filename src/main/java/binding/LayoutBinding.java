package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A hand-held layout binding: its root view is the screen's content.
 */
public interface LayoutBinding extends ViewBinding {
    View getRootView();

    @Override
    default View getRoot() {
        return getRootView();
    }
}
