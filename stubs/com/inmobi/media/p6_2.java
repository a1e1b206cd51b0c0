// Stands in for an InMobi ad view's click handler (com.inmobi.media.p6_2); InMobi is not served, so
// no ad view takes the click.
package com.inmobi.media;

import android.view.View;

public class p6_2 {
    public static void a(p6_2 target, View view) {
    }
}
