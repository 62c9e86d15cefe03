package di.modules

import injection.Scope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import params.ParamsHolder

/**
 * Gives the IO dispatcher for blocking work.
 */
internal val DispatcherDefinition: (Scope, ParamsHolder) -> CoroutineDispatcher = { _, _ ->
    Dispatchers.IO
}
