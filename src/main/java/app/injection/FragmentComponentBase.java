package app.injection;

import beforelive.LiveCallFragmentInjector;

/**
 * Contract for the fragment component; it injects the live call fragment.
 */
public abstract class FragmentComponentBase implements LiveCallFragmentInjector,
        b9.a_2.b_2,
        d9.a_2 {
}
