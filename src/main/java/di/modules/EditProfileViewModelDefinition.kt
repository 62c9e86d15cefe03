/*
 * Builds an EditProfileViewModel from the scope's application and the dispatchers registered under
 * the "io" and "main" qualifiers. Koin fails at resolution if either qualified dispatcher is not
 * defined.
 */
package di.modules

import com.android.zero.profile.EditProfileViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder
import org.koin.core.qualifier.StringQualifier

internal object EditProfileViewModelDefinition : (Scope, ParamsHolder) -> EditProfileViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder
    ) = EditProfileViewModel(
        application = scope.get(),
        ioDispatcher = scope.get(StringQualifier("io")),
        mainDispatcher = scope.get(StringQualifier("main")),
    )
}
