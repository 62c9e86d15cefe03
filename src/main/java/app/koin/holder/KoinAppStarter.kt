/*
 * Contract for starting a KoinApplication from a request and retrieving it afterwards.
 */
package app.koin.holder

import app.koin.core.KoinApplication
import app.koin.core.KoinStartRequest

interface KoinAppStarter {
    fun start(request: KoinStartRequest)

    fun get(): KoinApplication
}
