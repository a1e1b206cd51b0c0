// Stands in for Google Mobile Ads' AdActivity: the screen full-screen ads are shown in.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

/** The stand-in's ads close at once, and their screen with them. */
public final class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
