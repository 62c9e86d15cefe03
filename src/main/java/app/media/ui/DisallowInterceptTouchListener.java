/*
 * A single stateless touch listener that stops parent containers from taking over a gesture while
 * a finger is down on the view.
 */
package app.media.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    public static final DisallowInterceptTouchListener INSTANCE = new DisallowInterceptTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Keep the parent from intercepting until the finger is lifted
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Masking with 0xff gives the action without the pointer index, and 1 is ACTION_UP, which
        // releases the parent. Returning false lets the view still handle the touch itself.
        if ((motionEvent.getAction() & 0xff) == 1) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
