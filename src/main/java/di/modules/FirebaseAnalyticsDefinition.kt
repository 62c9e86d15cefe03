/*
 * Supplies the FirebaseAnalytics instance for the scope's Android application.
 * androidApplication() throws unless an Android context was registered when Koin was started.
 */
package di.modules

import org.koin.android.ext.koin.androidApplication
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder

internal object FirebaseAnalyticsDefinition: (Scope, ParamsHolder) -> FirebaseAnalytics {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder,
    ) = FirebaseAnalytics.getInstance(scope.androidApplication())
}
