package di.modules

import injection.Scope
import params.ParamsHolder
import repository.PostRepository

internal object PostRepositoryDefinition : (Scope, ParamsHolder) -> PostRepository {
    override operator fun invoke(scope: Scope, parameters: ParamsHolder) =
        PostRepository(
            dao = scope.get()
        )
}
