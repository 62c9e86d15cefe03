package app.injection;

import service.OngoingCallServiceInjector;

/**
 * Contract for the service component; it injects the ongoing call service.
 */
public abstract class ServiceComponentBase implements OngoingCallServiceInjector,
        d9.a_2 {
}
