/*
 * Builds an OnBoardRepo around whatever OnBoardApi the scope resolves, such as the one from
 * OnBoardApiDefinition.
 */
package di.modules

import app.onboard.coroutines.OnBoardRepo
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder

internal object OnBoardRepositoryDefinition : (Scope, ParamsHolder) -> OnBoardRepo {
    override operator fun invoke(scope: Scope, parameters: ParamsHolder) =
        OnBoardRepo(onBoardApi = scope.get())
}
