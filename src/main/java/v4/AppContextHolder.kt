/*
 * Keeps the process-wide application context in one nullable field. Each assignment is mirrored
 * into a static field on the base class, so Kotlin callers of context and Java readers of either
 * static field see the same value. The activity context and the config are plain slots that
 * callers fill before reading.
 */
package v4

import android.content.Context
import com.android.zero.feed.data.models.AppConfigModel
import com.android.zero.feed.data.models.VaccineData

/**
 * Process-wide holders: the application context, the current activity context and the app config.
 * Java reads `context`, `appContext`, `activityContext` and `appConfig` as static fields.
 */
object AppContextHolder : AppContextFields() {
    /** The application context as a nullable field; the same value that [context] returns. */
    @JvmField
    var appContext: Context? = null

    /** Set once by the application; reading it before then throws, as a lateinit would. */
    var context: Context
        get() = appContext
            ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
        set(value) {
            // Both writes are needed. Java code reading AppContextFields.context directly would
            // otherwise keep a stale or null value.
            appContext = value
            AppContextFields.context = value
        }

    /** The context of the activity created or resumed last (stored by BaseActivity). */
    lateinit var activityContext: Context

    /** Config loaded at start-up; null until the load succeeds. */
    @JvmField
    var appConfig: AppConfigModel? = null

    /**
     * Call this before currentActivity(), which throws UninitializedPropertyAccessException while
     * no activity context has been stored.
     */
    fun isActivityContextInitialized(): Boolean = ::activityContext.isInitialized

    fun currentActivity(): Context = activityContext

    fun getAppConfigModel(): AppConfigModel? = appConfig

    /**
     * Null both when the config has not loaded and when the loaded config carries no vaccine data.
     */
    fun getVaccineData(): VaccineData? = appConfig?.vaccineData
}

/** Gives Java the static field `AppContextHolder.context` (written only by its setter above). */
open class AppContextFields {
    companion object {
        @JvmField
        var context: Context? = null
    }
}
