/*
 * Copies the current user's identity and language headers onto each outgoing OkHttp request before
 * passing it down the chain. The headers are rebuilt for every request, so a login or language
 * change shows on the next call.
 */
package di.modules

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import v4.AppContextHolder

/**
 * Adds the user's headers ([HeaderProvider.getHeaders]) to every backend request, read through the
 * application context of the moment (the client outlives the context it was built with in tests).
 */
class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((key, value) in HeaderProvider.getHeaders(AppContextHolder.context)) {
            // header() replaces any same-named header already on the request.
            builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }
}
