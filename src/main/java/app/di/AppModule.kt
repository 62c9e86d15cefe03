package app.di

import android.app.Application
import android.content.Context
import org.koin.core.module.Module

/** Registers the given context as the [Application] singleton */
class AppModule(private val context: Context) : (Module) -> Unit {

    override fun invoke(p1: Module) {
        // The cast throws ClassCastException when the given context is not an Application, for
        // example an Activity context.
        p1.single<Application> { context as Application }
    }
}
