/*
 * BaseLiveView casts its view component to this and calls it once, while the view is being
 * constructed.
 */
package inlive;

import com.android.zero.live.inlive.presentation.LiveGridCustomView;

/**
 * Hilt injector for LiveGridCustomView: implemented by the hand-kept component in app/injection.
 */
public interface LiveGridCustomViewInjector {
    void injectLiveGridCustomView(LiveGridCustomView view);
}
