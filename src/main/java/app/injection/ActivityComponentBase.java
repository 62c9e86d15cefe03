/*
 * Declares the activity-level component type. It extends ActivityComponent plus the listed
 * injector and entry-point interfaces, so it gathers the methods an activity component must
 * supply: activity injection, the view model factory, and builders for fragment and view
 * components. ActivityComponentImpl in AppComponent is its concrete subclass.
 */
package app.injection;

import beforelive.GoLiveActivityInjector;
import beforelive.LiveLandingActivityInjector;
import beforelive.RingingActivityInjector;

import app.callbacks.HomeActivityAction;

import com.android.zero.callcall.ui.CallCallActivity_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import inlive.InLiveActivityInjector;

import onboard.DeeplinkActivityInjector;

/**
 * Adds no members of its own; any interface added here must be implemented by
 * ActivityComponentImpl, or compilation fails.
 */
public abstract class ActivityComponentBase implements ActivityComponent,
        HomeActivityAction,
        CallCallActivity_GeneratedInjector,
        GoLiveActivityInjector,
        LiveLandingActivityInjector,
        RingingActivityInjector,
        InLiveActivityInjector,
        DeeplinkActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
}
