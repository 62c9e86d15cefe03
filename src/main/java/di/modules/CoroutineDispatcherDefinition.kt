/*
 * Koin definition that ignores the scope and the parameters and always returns Dispatchers.Main.
 */
package di.modules

import org.koin.core.scope.Scope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as ParamsHolder

internal val CoroutineDispatcherDefinition: (Scope, ParamsHolder) -> CoroutineDispatcher = { _, _ ->
    Dispatchers.Main
}
