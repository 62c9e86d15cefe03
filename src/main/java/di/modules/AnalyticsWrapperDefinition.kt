package di.modules

import app.utils.AnalyticsLogger
import injection.Scope
import params.ParamsHolder

internal object AnalyticsWrapperDefinition: (Scope, ParamsHolder) -> AnalyticsLogger {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder,
    ) = AnalyticsLogger(scope.get())
}
