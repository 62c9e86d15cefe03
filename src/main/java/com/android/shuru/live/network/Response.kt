package com.android.shuru.live.network

/**
 * A generic class that holds a value with its loading status.
 * @param R
 */

sealed class Response<out R> {
    data class Success<out T>(val data: T) : Response<T>()
    data class Error(val exception: Exception) : Response<Nothing>()

    /** Data still being loaded, but another [Success] value has already arrived.
     */
    data class SuccessAndLoading<out T>(val data: T) : Response<T>()

    /**
     * Data still being loaded for the first time; no useful information yet.
     */
    object Loading : Response<Nothing>()

    /**
     * Only Success yields a value; SuccessAndLoading also carries data but reads as null here, as
     * do Error and Loading.
     */
    val responseValue: R?
        get() {
            return when (this) {
                is Success -> data
                else -> null
            }
        }


    /**
     * The transform runs only for Success and SuccessAndLoading; Loading and Error pass through
     * with the loading state kept.
     */
    fun <Mapped> map(transform: (R) -> Mapped): Response<Mapped> {
        return when (this) {
            is Loading -> Loading
            is Error -> Error(exception)
            is Success -> Success(transform(data))
            is SuccessAndLoading -> SuccessAndLoading(transform(data))
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is SuccessAndLoading<*> -> "SuccessAndLoading[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
