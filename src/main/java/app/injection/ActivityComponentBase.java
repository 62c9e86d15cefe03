package app.injection;

import beforelive.GoLiveActivityInjector;
import beforelive.LiveLandingActivityInjector;
import beforelive.RingingActivityInjector;

import com.android.zero.callcall.ui.CallCallActivity_GeneratedInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import home.HomeActivityInjector;

import inlive.InLiveActivityInjector;

import onboard.DeeplinkActivityInjector;

/**
 * Activity component contract: each injector interface adds one activity-specific inject method,
 * implemented by the generated activity component.
 */
public abstract class ActivityComponentBase implements HomeActivityInjector,
        CallCallActivity_GeneratedInjector,
        GoLiveActivityInjector,
        LiveLandingActivityInjector,
        RingingActivityInjector,
        InLiveActivityInjector,
        DeeplinkActivityInjector,
        b9.a_2.a_3,
        dagger.hilt.android.internal.managers.e_2.a_2,
        ViewComponentManager.a_2,
        d9.a_2 {
}
