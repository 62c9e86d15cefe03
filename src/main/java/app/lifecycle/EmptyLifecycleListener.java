/*
 * Concrete ActivityLifecycleHook that adds no members, so it has only what the interface supplies.
 */
package app.lifecycle;

public class EmptyLifecycleListener implements ActivityLifecycleHook {
}
