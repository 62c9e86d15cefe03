package di.modules

import app.onboard.coroutines.OnBoardRepo
import injection.Scope
import params.ParamsHolder

internal object OnBoardRepositoryDefinition : (Scope, ParamsHolder) -> OnBoardRepo {
    /**
     * The service is resolved from the same scope by type.
     */
    override operator fun invoke(scope: Scope, parameters: ParamsHolder) =
        OnBoardRepo(service = scope.get())
}
