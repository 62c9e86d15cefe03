/*
 * Creates an OnBoardApi implementation from the Retrofit instance resolved in the scope, so a
 * Retrofit definition must exist. Each call to create builds a new proxy.
 */
package di.modules

import org.koin.core.scope.Scope
import app.onboard.api.OnBoardApi
import org.koin.core.parameter.ParametersHolder as ParamsHolder
import retrofit2.Retrofit

object OnBoardApiDefinition: (Scope, ParamsHolder) -> OnBoardApi {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder,
    ): OnBoardApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(OnBoardApi::class.java)
    }
}
