package di.modules

import application.androidApplication
import com.google.firebase.analytics.FirebaseAnalytics
import injection.Scope
import params.ParamsHolder

internal object FirebaseAnalyticsDefinition: (Scope, ParamsHolder) -> FirebaseAnalytics {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder,
    ) = FirebaseAnalytics.getInstance(scope.androidApplication())
}
