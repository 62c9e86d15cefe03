/*
 * Builds view models by passing the stored type, key parameters and initializer to creator.a.
 * modelClass is ignored, and the result is cast to T without a check.
 */
package viewmodel

import ad.a_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.Class

class ViewModelFactory(
    val creator: a_2,
    val args: ViewModelArgs<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator.a(
            args.type,
            args.keyParams,
            args.initializer
        ) as T
    }
}
