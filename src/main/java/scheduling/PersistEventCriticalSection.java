/*
 * Wraps one persistence step for a SynchronizationGuard: the constructor captures the scheduler,
 * transport context and event, and execute, run by the guard inside its critical section, passes
 * all three to the static DefaultScheduler.b helper.
 */
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class PersistEventCriticalSection implements SynchronizationGuard.CriticalSection {
  public final DefaultScheduler scheduler;
  public final TransportContext transportContext;
  public final EventInternal event;

  public PersistEventCriticalSection(
      DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
    this.scheduler = scheduler;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public final Object execute() {
    DefaultScheduler.b(scheduler, transportContext, event);
    // Nothing is produced, so the guard gets null back.
    return null;
  }
}
