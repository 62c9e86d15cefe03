/*
 * Holds what ViewModelFactory passes to its creator: the type, key parameters, optional
 * initializer and the ViewModelStore.
 */
package viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import bb.c_2

class ViewModelArgs<T>(
    val type: c_2<T>,
    val keyParams: yc.a_2?,
    val initializer: ua.a_2<xc.a_2>?,
    defaultArgs: Bundle? = null,
    val store: ViewModelStore,
    savedStateOwner: SavedStateRegistryOwner? = null
) {
    // The passed default args and owner are not kept
    val defaultArgs: Bundle? = null

    val savedStateOwner: SavedStateRegistryOwner? = null
}
