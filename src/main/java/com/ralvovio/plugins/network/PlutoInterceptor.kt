package com.ralvovio.plugins.network

import androidx.annotation.Keep
import okhttp3.Interceptor
import okhttp3.Response

/**
 * [Interceptor] that passes every request on unchanged.
 */
@Keep
class PlutoInterceptor : Interceptor {
    /**
     * The request is forwarded as is, so the response returned is exactly what the rest of the
     * chain produces.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        return chain.proceed(request)
    }
}
