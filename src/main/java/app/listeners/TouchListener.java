/*
 * Forwards each touch on the view to o6_2.a and returns its result, which tells Android whether
 * the event was consumed.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.o6_2;

public final class TouchListener implements View.OnTouchListener {
    
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return o6_2.a(view, motionEvent);
    }
}
