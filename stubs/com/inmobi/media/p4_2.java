// Stands in for an InMobi ad view's click handler (com.inmobi.media.p4_2); InMobi is not served, so
// no ad view takes the click.
package com.inmobi.media;

import android.view.View;

public class p4_2 {
    public static void a(p4_2 target, View view) {
    }
}
