/*
 * Builds a ProfileViewModel from only the two dispatchers registered under the "io" and "main"
 * qualifiers; no application is passed.
 */
package di.modules

import com.android.zero.profile.ProfileViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder
import org.koin.core.qualifier.StringQualifier

internal object ProfileViewModelDefinition : (Scope, ParamsHolder) -> ProfileViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder
    ) = ProfileViewModel(
        ioDispatcher = scope.get(StringQualifier("io")),
        mainDispatcher = scope.get(StringQualifier("main")),
    )
}
