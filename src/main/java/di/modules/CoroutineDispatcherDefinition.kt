package di.modules

import injection.Scope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import params.ParamsHolder

/**
 * Gives the main-thread dispatcher for UI work.
 */
internal val CoroutineDispatcherDefinition: (Scope, ParamsHolder) -> CoroutineDispatcher = { _, _ ->
    Dispatchers.Main
}
