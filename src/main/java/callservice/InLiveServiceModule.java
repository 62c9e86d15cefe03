package callservice;

/**
 * Hilt module held by the hand-kept component in app/injection; its bindings are written out there.
 */
public final class InLiveServiceModule {
}
