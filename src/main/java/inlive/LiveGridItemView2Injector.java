/*
 * The view component is cast to this to fill a LiveGridItemView2's injected fields.
 */
package inlive;

import app.live.grid.LiveGridItemView2;

/**
 * Hilt injector for LiveGridItemView2: implemented by the hand-kept component in app/injection.
 */
public interface LiveGridItemView2Injector {
    void injectCustomView(LiveGridItemView2 view);
}
