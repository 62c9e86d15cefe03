/*
 * Builds a PostViewModel from the scope's application and a PostRepository, such as the one
 * PostRepositoryDefinition supplies.
 */
package di.modules

import com.android.zero.creation.viewmodels.PostViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder

internal object PostViewModelDefinition : (Scope, ParamsHolder) -> PostViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder
    ) = PostViewModel(
        application = scope.get(),
        postRepository = scope.get()
    )
}
