package di.modules

import application.androidApplication
import android.content.Context
import android.content.SharedPreferences
import injection.Scope
import params.ParamsHolder

internal object PreferencesDefinition: (Scope, ParamsHolder) -> SharedPreferences {
    override operator fun invoke(
        scope: Scope,
        parameters: ParamsHolder,
    ) =
        scope.androidApplication().getSharedPreferences("commitEd", Context.MODE_PRIVATE)
}
