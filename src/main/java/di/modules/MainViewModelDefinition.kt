/*
 * Builds a MainViewModel from the scope's application and the dispatchers registered under the
 * "io" and "main" qualifiers. A missing qualified definition makes resolution fail.
 */
package di.modules

import com.android.zero.MainViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder
import org.koin.core.qualifier.StringQualifier

internal object MainViewModelDefinition : (Scope, ParamsHolder) -> MainViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder
    ) = MainViewModel(
        application = scope.get(),
        ioDispatcher = scope.get(StringQualifier("io")),
        mainDispatcher = scope.get(StringQualifier("main")),
    )
}
