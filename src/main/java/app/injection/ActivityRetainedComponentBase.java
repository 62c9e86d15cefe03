package app.injection;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

/**
 * Contract for the component that outlives configuration changes of a single activity.
 */
public abstract class ActivityRetainedComponentBase implements z8.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        ActivityRetainedComponentManager.b_2,
        d9.a_2 {
}
