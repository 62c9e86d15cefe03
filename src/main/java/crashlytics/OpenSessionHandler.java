/*
 * Defers opening a native crash-reporting session until the CrashlyticsNativeComponent provider is
 * ready: the constructor captures the session id, generator, start time in seconds and static
 * session data, and handle, called by the Deferred with the provider, casts what it supplies to
 * CrashlyticsNativeComponent and passes those four values to openSession unchanged.
 */
package crashlytics;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class OpenSessionHandler implements Deferred.DeferredHandler {
  public final String sessionId;
  public final String generator;
  public final long startedAtSeconds;
  public final StaticSessionData staticSessionData;

  /**
   * A provider that supplies any other type makes the cast throw ClassCastException.
   */
  @Override
  public final void handle(Provider crashlyticsNativeComponentProvider) {
    String sessionId = this.sessionId;
    String generator = this.generator;
    long startedAtSeconds = this.startedAtSeconds;
    StaticSessionData staticSessionData = this.staticSessionData;
    ((CrashlyticsNativeComponent) crashlyticsNativeComponentProvider.get())
            .openSession(sessionId, generator, startedAtSeconds, staticSessionData);
  }

  public OpenSessionHandler(
          String sessionId, String generator, long startedAtSeconds, StaticSessionData staticSessionData) {
    this.sessionId = sessionId;
    this.generator = generator;
    this.startedAtSeconds = startedAtSeconds;
    this.staticSessionData = staticSessionData;
  }
}
