/*
 * Builds an OnBoardingViewModel from the scope's application, an OnBoardRepo, and the dispatchers
 * under the "io" and "main" qualifiers. Each of the four must be resolvable or construction fails.
 */
package di.modules

import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder
import org.koin.core.qualifier.StringQualifier

internal object OnBoardingViewModelDefinition : (Scope, ParamsHolder) -> OnBoardingViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder
    ) = OnBoardingViewModel(
        application = scope.get(),
        onBoardRepo = scope.get(),
        ioDispatcher = scope.get(StringQualifier("io")),
        mainDispatcher = scope.get(StringQualifier("main")),
    )
}
