/*
 * Declares the service component type, requiring OngoingCallService injection, which
 * ServiceComponentImpl supplies.
 */
package app.injection;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import service.OngoingCallServiceInjector;

public abstract class ServiceComponentBase implements ServiceComponent,
        OngoingCallServiceInjector,
        GeneratedComponent {
}
