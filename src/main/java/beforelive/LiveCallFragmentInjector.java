/*
 * Declares the single method the dependency component uses to fill LiveCallFragment's injected
 * fields.
 */
package beforelive;

import app.live.coroutines.LiveCallFragment;

/**
 * Hilt injector for LiveCallFragment: implemented by the hand-kept component in app/injection.
 */
public interface LiveCallFragmentInjector {
    void injectLiveCallFragment(LiveCallFragment fragment);
}
