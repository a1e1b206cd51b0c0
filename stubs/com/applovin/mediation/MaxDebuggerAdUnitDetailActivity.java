// Stands in for AppLovin MAX's MaxDebuggerAdUnitDetailActivity: the mediation debugger's ad unit screen.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
