// Stands in for an InMobi ad view's click handler (com.inmobi.media.c8_2); InMobi is not served, so
// no ad view takes the click.
package com.inmobi.media;

import android.view.View;

public class c8_2 {
    public static void a(c8_2 target, View view) {
    }
}
