// Stand-in for com.google.android.play.core.listener.StateUpdatedListener (Play Core 1.x is not
// served by this machine's Maven mirror).
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {
    void onStateUpdate(StateT state);
}
