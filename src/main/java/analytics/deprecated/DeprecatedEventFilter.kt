/*
 * Reads a JSON object of event names from the app settings and sorts each entry into one of two
 * stores: names of wholly deprecated events, or a per-event config listing deprecated parameters.
 * filterDeprecatedEvents then strips from a caller's list every event whose name is in the first
 * store. It only does so while enabled is true, and it only sees names loaded by an earlier
 * loadDeprecatedEvents call. Both methods return at once while InstrumentationGuard reports the
 * object as crashing, and hand caught throwables to it.
 */
package analytics.deprecated

import androidx.annotation.RestrictTo
import events.TrackedEvent
import instrument.InstrumentationGuard
import org.json.JSONObject
import sdk.SdkConfig
import settings.AppSettingsStore
import settings.ConfigUtils

/**
 * singleton class
 * get deprecated events configuration from app settings
 * filter deprecated events out of event lists
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DeprecatedEventFilter {
    /**
     * Gate for filterDeprecatedEvents; while false, event lists pass through untouched.
     */
    var enabled = false
    /**
     * Per-event parameter configs, emptied and refilled on each load that parses successfully.
     */
    private val deprecatedEvents = ArrayList<DeprecatedEventConfig>()
    /**
     * Names of events dropped entirely; filterDeprecatedEvents checks membership here.
     */
    private val deprecatedEventNames: HashSet<String> = HashSet()

    /**
     * Pairs an event name with its deprecated parameter names; params is a var so it can be
     * replaced after construction.
     */
    class DeprecatedEventConfig(eventName: String, eventParams: List<String>) {
        var name: String = eventName
        var params: List<String> = eventParams
    }

    /**
     * Serializes concurrent loads on this object's monitor.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (InstrumentationGuard.isObjectCrashing(this)) {
            return
        }

        try {
            // With no settings for this application id, the method returns and the stored lists
            // keep their earlier contents.
            val appSettings = AppSettingsStore.getAppSettings(SdkConfig.getApplicationId(), false)
                ?: return

            val eventsJson: String? = appSettings.deprecatedEventsJson
            if (eventsJson.isNullOrEmpty()) {
                return
            }
            // Parsing comes before the clear below, so malformed JSON throws into the Exception
            // handler and leaves the previous configs in place.
            val eventsJsonObject = JSONObject(eventsJson)
            deprecatedEvents.clear()
            val keys: Iterator<String> = eventsJsonObject.keys()
            while (keys.hasNext()) {
                val eventName = keys.next()
                // getJSONObject throws if a value is not an object; that aborts the loop partway
                // and keeps the entries already added.
                val eventInfo = eventsJsonObject.getJSONObject(eventName)
                if (eventInfo != null) {
                    // A missing flag reads as false, so the entry goes to the parameter branch.
                    // For example,
                    // {"x":{"is_deprecated_event":true},"y":{"deprecated_param":[...]}} puts "x"
                    // into the name set and "y" into a config built from its array.
                    val deprecated = eventInfo.optBoolean("is_deprecated_event")
                    if (deprecated) {
                        deprecatedEventNames.add(eventName)
                    } else {
                        // Without a "deprecated_param" array, the config keeps the empty list made
                        // just below.
                        val paramsArray = eventInfo.optJSONArray("deprecated_param")
                        val params = ArrayList<String>()
                        val config = DeprecatedEventConfig(eventName, params)
                        if (paramsArray != null) {
                            config.params = ConfigUtils.parseStrings(paramsArray)
                        }
                        deprecatedEvents.add(config)
                    }
                }
            }
        } catch (exception: Exception) {
            // Malformed settings are ignored
        } catch (t: Throwable) {
            // Only non-Exception throwables reach the guard; ordinary exceptions are swallowed
            // above.
            InstrumentationGuard.handleThrowable(t, this)
        }
    }

    /**
     * Exposed as a static method to Java callers.
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: MutableList<TrackedEvent>) {
        if (InstrumentationGuard.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator to avoid ConcurrentModificationException. For
            // example, names [a, b, a] with "a" deprecated leave [b].
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event: TrackedEvent = iterator.next()
                if (deprecatedEventNames.contains(event.eventName)) {
                    iterator.remove()
                }
            }
        } catch(t: Throwable) {
            InstrumentationGuard.handleThrowable(t, DeprecatedEventFilter::class.java)
        }
    }
}
