/*
 * Base for repositories that want backend failures as values.
 */
package app.injection

import app.resource.Resource

/**
 * Base of the repositories: turns a backend call into a [Resource], an exception into ERROR.
 */
open class BaseRepo {
    /**
     * Any Exception from the call becomes an ERROR Resource with null data and the exception
     * attached.
     */
    suspend fun <T> safeApiCall(call: suspend () -> T): Resource<T> = try {
        Resource.success(call())
    } catch (e: Exception) {
        Resource(Resource.Status.ERROR, null, e)
    }
}
