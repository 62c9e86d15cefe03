/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status and an optional throwable; only success
 * has a factory.
 */
package app.resource

data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    val throwable: Throwable?
) {

    enum class Status
    {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {

        fun <T> success(data: T): Resource<T> =
            Resource(Status.SUCCESS, data, null)
    }
}
