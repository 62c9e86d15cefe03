/*
 * Binds the constructor's context as a Koin singleton of type Context whenever this function is
 * invoked on a module.
 */
package app.di

import android.content.Context
import org.koin.core.module.Module

/** Provides [Context] to the module */
class ContextModule(private val context: Context) : (Module) -> Unit {
    override fun invoke(p1: Module) {
        p1.single<Context> { context }
    }
}
