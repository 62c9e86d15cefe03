/*
 * Builds a VaccinationBoolViewModel from the application resolved in the scope; nothing else is
 * injected.
 */
package di.modules

import com.android.zero.profile.VaccinationBoolViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder

internal object VaccinationViewModelDefinition : (Scope, ParamsHolder) -> VaccinationBoolViewModel {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder
    ) = VaccinationBoolViewModel(
        application = scope.get(),
    )
}
