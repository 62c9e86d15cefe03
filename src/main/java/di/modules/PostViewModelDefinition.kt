package di.modules

import com.android.zero.creation.viewmodels.PostViewModel
import injection.Scope
import params.ParamsHolder

internal object PostViewModelDefinition : (Scope, ParamsHolder) -> PostViewModel {
    /**
     * Application and repository are resolved by type only, without qualifiers.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder
    ) = PostViewModel(
        application = scope.get(),
        repository = scope.get()
    )
}
