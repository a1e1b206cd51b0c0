// Stands in for Google Mobile Ads' AdActivity: the screen full-screen ads are shown in.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
