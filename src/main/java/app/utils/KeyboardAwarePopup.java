/*
 * Reports the on-screen keyboard's height and the screen orientation to a listener. The
 * constructor builds a zero-width, full-height popup holding an empty view, set to resize for soft
 * input so the popup's visible frame shrinks when the keyboard opens. On each layout pass,
 * globalLayoutListener compares the view's visible bottom with a remembered keyboard-closed
 * bottom. It passes the difference to notifyKeyboardChanged, which forwards it to the listener if
 * one is set.
 */
package app.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class KeyboardAwarePopup extends PopupWindow {

    public KeyboardListener listener;

    public Activity activity;
    /**
     * Display height in pixels, read once in the constructor; it is not refreshed on rotation.
     */
    public int screenHeight;
    /**
     * Despite its name, holds the visible bottom seen while the keyboard is closed; it starts at 0
     * and serves as the baseline for the difference below.
     */
    public int keyboardHeight;
    public View contentView;
    public View contentRoot;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (contentView != null) {
                // Measure change in visible area
                Rect displayFrame = new Rect();
                contentView.getWindowVisibleDisplayFrame(displayFrame);
                // The value is the orientation constant from Configuration, not a size, and it is
                // passed on as the orientation argument.
                int height = activity.getResources().getConfiguration().orientation;

                // A visible bottom at least as large as the screen height is taken as the keyboard-closed baseline
                if (displayFrame.bottom >= screenHeight) {
                    // The baseline moves only when the frame reaches the screen height, so a
                    // shrunken frame never overwrites it.
                    keyboardHeight = displayFrame.bottom;
                }
                // Example: with a baseline of 2000 and a visible bottom of 1200, the keyboard
                // height is 800.
                int keyboard = keyboardHeight - displayFrame.bottom;


                // A difference of zero means the keyboard is closed, so the listener gets 0 along
                // with the orientation.
                if (keyboard == 0) {
                    notifyKeyboardChanged(0, height);
                } else if (height == Configuration.ORIENTATION_PORTRAIT) {
                    notifyKeyboardChanged(keyboard, height);
                }
                else {
                    notifyKeyboardChanged(keyboard, height);
                }
            }
        }
    };

    public KeyboardAwarePopup(Activity activity, KeyboardListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;

        // Empty view used to measure the visible display frame
        this.contentView = new View(activity);
        setContentView(this.contentView);

        // ADJUST_RESIZE makes the popup's frame shrink by the keyboard height, which is what the
        // layout listener measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // Calculating the screen height.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;

        // Content root of the activity
        contentRoot = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup from covering the content, and MATCH_PARENT height lets its
        // frame span the whole screen so the keyboard's effect shows up.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * The listener is read into a local once, so a null listener silently drops the update.
     */
    public final void notifyKeyboardChanged(int keyboardHeight, int orientation) {
        KeyboardListener current = listener;
        if (current != null) {
            current.onKeyboardChanged(keyboardHeight, orientation);
        }
    }

    public interface KeyboardListener {
        void onKeyboardChanged(int keyboardHeight, int orientation);
    }
}
