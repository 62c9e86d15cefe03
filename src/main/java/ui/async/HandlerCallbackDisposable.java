/*
 * Disposable that cancels a pending Runnable by removing it from the handler field of the given
 * LanguageFragment.
 */
package ui.async;

import coroutine.builders.Disposable;

public final class HandlerCallbackDisposable implements Disposable {
    public final LanguageFragment handler;
    public final Runnable task;

    @Override public void dispose() {
        handler.handler.removeCallbacks(task);
    }

    public HandlerCallbackDisposable(LanguageFragment handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
}
