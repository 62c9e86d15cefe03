/*
 * Declares the fragment component type, requiring LiveCallFragment injection and the view model
 * factory entry point, which FragmentComponentImpl fills by delegating to its activity.
 */
package app.injection;

import beforelive.LiveCallFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements FragmentComponent,
        LiveCallFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
