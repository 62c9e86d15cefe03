/*
 * Base class that OngoingCallService extends so Hilt can fill its fields. The service component is
 * created lazily on first request. onCreate injects once, guarded by the flag, before calling the
 * base onCreate. A subclass's onCreate therefore has its fields once its super call returns. Only
 * OngoingCallService may extend this class, because of the cast.
 */
package notification.listener

import android.app.Service
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import service.OngoingCallServiceInjector
import com.android.zero.service.OngoingCallService

/**
 * The Hilt-generated base of OngoingCallService (absent from the first commit, whose Hilt
 * component app/injection/AppComponent is kept as source): on create it asks the service
 * component for the OngoingCallServiceInjector and injects the service, then runs its onCreate.
 */
abstract class InjectableService : Service(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as OngoingCallServiceInjector)
                .injectOngoingCallService(this as OngoingCallService)
        }
        super.onCreate()
    }
}
