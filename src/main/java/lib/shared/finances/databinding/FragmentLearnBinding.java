package lib.shared.finances.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lanvato.fiftytwoweeks.R;

/** View binding of lib_fragment_learn. */
public final class FragmentLearnBinding {
    private final FrameLayout rootView;
    public final WebView webView;
    public final ProgressBar progressBar;
    public final FrameLayout adContainer;

    private FragmentLearnBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.webView = rootView.findViewById(R.id.learnWebView);
        this.progressBar = rootView.findViewById(R.id.learnProgressBar);
        this.adContainer = rootView.findViewById(R.id.learnAdContainer);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentLearnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lib_fragment_learn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLearnBinding((FrameLayout) root);
    }
}
