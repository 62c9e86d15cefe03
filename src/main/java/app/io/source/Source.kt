/*
 * Defines a source that is opened, read as a flow of items and closed. Each step suspends, and
 * open and close report success as a Boolean.
 */
package app.io.source

import kotlinx.coroutines.flow.Flow

interface Source<T> {

    suspend fun open(): Boolean

    suspend fun read(): Flow<T>

    suspend fun close(): Boolean

}
