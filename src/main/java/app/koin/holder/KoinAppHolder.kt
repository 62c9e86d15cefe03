/*
 * Keeps the process's single KoinApplication: start stores the request's app once and rejects any
 * second start, while get fails until start has run.
 */
package app.koin.holder

import org.koin.core.error.KoinAppAlreadyStartedException
import app.koin.core.KoinApplication
import app.koin.core.KoinStartRequest

class KoinAppHolder : KoinAppStarter {
    var app: KoinApplication? = null

    override fun start(request: KoinStartRequest) {
        // Locking on the holder makes the null check and the store one step, so two concurrent
        // starts cannot both succeed.
        synchronized(this) {
            if (app != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
			
            app = request.app
        }
    }

    override fun get(): KoinApplication {
        return app ?: error("KoinApplication has not been started")
    }
}
