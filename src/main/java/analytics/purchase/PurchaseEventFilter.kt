package analytics.purchase

import androidx.annotation.RestrictTo
import f5.ConfigUtils
import k5.InstrumentationGuard
import q4.FacebookSdk

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object PurchaseEventFilter {
    val purchaseEvents = setOf(
      "fb_mobile_purchase",
      "StartTrial",
      "Subscribe",
    )
  /**
   * Logging needs the SDK check and the config check to be false, and implicit events enabled.
   */
  @JvmStatic
  fun shouldLogEvent(): Boolean {
    // Returns false without running the check once this class is marked as crashing.
    if (InstrumentationGuard.isObjectCrashing(PurchaseEventFilter::class.java)) {
      return false
    }
    var shouldLogEvent = false
    try {
      if (!FacebookSdk.h(FacebookSdk.getApplicationContext()) &&
          !ConfigUtils.isEventLoggingDisabled() &&
            ImplicitEventGate.isImplicitEventsEnabled()) {
        shouldLogEvent = true
      }
    } catch (e: Throwable) {
      // Any failure is passed to the guard and treated as "do not log".
      InstrumentationGuard.handleThrowable(e, PurchaseEventFilter::class.java)
      return false
    }
    return shouldLogEvent
  }
}
