// Stands in for androidx.viewbinding.ViewBinding, which the registry does not serve.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
