/*
 * Hilt entry point through which a component injects a LiveGridItemView.
 */
package app.live.grid;

/**
 * Hilt injector for LiveGridItemView: implemented by the hand-kept component in app/injection.
 */
public interface LiveGridItemViewGeneratedInjector {
    void injectLiveGridItemView(LiveGridItemView view);
}
