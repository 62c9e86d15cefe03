package app.injection;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Root contract: the application component implements every application-level injector and
 * factory.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector,
        ActivityRetainedComponentManager.a_2,
        dagger.hilt.android.internal.managers.f_2.a_2,
        d9.a_2 {
}
