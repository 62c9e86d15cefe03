/*
 * Opens a new Editor on the same private "commitEd" preferences file. Its changes reach the file
 * only after apply() or commit() is called on that editor.
 */
package di.modules

import org.koin.android.ext.koin.androidApplication
import android.content.Context
import android.content.SharedPreferences
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParamsHolder

internal object PreferencesEditorDefinition : (Scope, ParamsHolder) -> SharedPreferences.Editor {
    override fun invoke(
        scope: Scope,
        parameters: ParamsHolder,
    ) =
        scope.androidApplication().getSharedPreferences("commitEd", Context.MODE_PRIVATE).edit()

}
