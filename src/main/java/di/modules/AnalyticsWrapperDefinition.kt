/*
 * Koin factory that builds an AnalyticsLogger from the single dependency the scope resolves; the
 * parameters holder is ignored.
 */
package di.modules

import app.utils.AnalyticsLogger
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder

internal object AnalyticsWrapperDefinition: (Scope, ParamsHolder) -> AnalyticsLogger {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder,
    ) = AnalyticsLogger(scope.get())
}
