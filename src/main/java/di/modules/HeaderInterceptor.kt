package di.modules

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the user's headers ([HeaderProvider.getHeaders]) to every backend request.
 */
class HeaderInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        for ((key, value) in HeaderProvider.getHeaders(context)) {
            builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }
}
