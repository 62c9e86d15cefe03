/*
 * Creates the MediaPostService, aliased here as PostApi, from the scope's Retrofit instance; a
 * Retrofit definition must be registered.
 */
package di.modules

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder
import network.api.MediaPostService as PostApi
import retrofit2.Retrofit

internal object PostApiDefinition: (Scope, ParamsHolder) -> PostApi {
    override operator fun invoke(scope: Scope, parameters: ParamsHolder): PostApi {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(PostApi::class.java)
    }
}
