/*
 * Inflates the privacy policy layout with no parent and keeps its root, web view and progress bar
 * as fields.
 */
package com.ixtevik.libfinances.ui.privacy;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.lanvato.fiftytwoweeks.R;

/** View binding of lib_activity_privacy_policy. */
public final class PrivacyPolicyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView privacyWebView;
    public final ProgressBar progressBar;

    private PrivacyPolicyBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.privacyWebView = rootView.findViewById(R.id.privacyWebView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container; the root must be a
        // FrameLayout or the cast throws ClassCastException.
        return new PrivacyPolicyBinding((FrameLayout) inflater.inflate(R.layout.lib_activity_privacy_policy, null, false));
    }
}
