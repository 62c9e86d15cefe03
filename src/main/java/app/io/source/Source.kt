package app.io.source

import ib.g_2

/**
 * All three calls suspend, so callers must run them from a coroutine.
 */
interface Source<T> {

    suspend fun open(): Boolean

    suspend fun read(): g_2<T>

    suspend fun close(): Boolean

}
