package di.modules

import com.android.zero.profile.EditProfileViewModel
import injection.Scope
import params.ParamsHolder
import qualifier.StringQualifier

internal object EditProfileViewModelDefinition : (Scope, ParamsHolder) -> EditProfileViewModel {
    /**
     * The "io" and "main" qualifiers pick the two dispatchers registered under those names.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder
    ) = EditProfileViewModel(
        application = scope.get(),
        ioDispatcher = scope.get(StringQualifier("io")),
        mainDispatcher = scope.get(StringQualifier("main")),
    )
}
