// Stands in for an InMobi ad view's touch handler (com.inmobi.media.o6_2); InMobi is not served, so
// no touch is consumed.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public final class o6_2 {
    private o6_2() {
    }

    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
