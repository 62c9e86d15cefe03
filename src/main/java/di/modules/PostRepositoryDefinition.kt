/*
 * Builds a PostRepository whose dao is whatever the scope resolves for that parameter's type.
 */
package di.modules

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder
import repository.PostRepository

internal object PostRepositoryDefinition : (Scope, ParamsHolder) -> PostRepository {
    override operator fun invoke(scope: Scope, parameters: ParamsHolder) =
        PostRepository(
            dao = scope.get()
        )
}
