/*
 * Pairs one of four error kinds with an optional payload of any type.
 */
package com.android.zero.onboard.models

data class ErrorCallBackData(val errorType: ErrorTypes,
                             val data: Any?) {
    enum class ErrorTypes{
        ERROR_NO_INTERNET_AVAILABLE,
        NETWORK_FAILURE,
        PERMISSION_NOT_GRANTED,
        ADDRESS_FETCHING_FAILED
    }
}
