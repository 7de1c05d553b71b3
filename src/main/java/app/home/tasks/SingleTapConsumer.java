/*
 * Gesture listener that reports only a completed single tap as handled, so the detector signals
 * true on that tap's up event.
 */
package app.home.tasks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import rd.h_2;

public final class SingleTapConsumer extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        h_2.h("e", motionEvent);
        return true;
    }
}
