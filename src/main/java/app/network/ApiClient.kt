/*
 * Builds and caches one Retrofit instance and one OkHttpClient, and hands out ApiService
 * implementations from them. createService rebuilds Retrofit only when asked for a different base
 * URL. Each rebuild reuses the single OkHttpClient that createHttpClient creates on first use,
 * with timeouts, HeaderInterceptor and, when zero.backend is set, backendRedirect's host rewrite.
 */
package app.network

import data.json.JsonMapper
import di.modules.HeaderInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import v4.AppContextHolder
import java.util.concurrent.TimeUnit

object ApiClient {
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Only the last built Retrofit is kept, so alternating between two base URLs rebuilds it on
     * every switch.
     */
    private var retrofit: Retrofit? = null

    private var httpClient: OkHttpClient? = null

    fun createService(baseUrl: String): ApiService {
        if (retrofit == null || retrofit?.baseUrl().toString() != baseUrl) { // Re-create if base URL changes
            val builder = Retrofit.Builder()
            builder.apply {
                baseUrl(baseUrl)
                addConverterFactory(GsonConverterFactory.create(JsonMapper.gson))
                client(createHttpClient())
            }
            retrofit = builder.build()
        }
        return retrofit!!.create(ApiService::class.java)
    }

    fun createHttpClient(): OkHttpClient {
        // Lazily initialize httpClient if not already done
        if (httpClient == null) {
            val client = OkHttpClient.Builder()
            client.apply {
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                // Interceptors run in the order added, so HeaderInterceptor sees each request
                // before the redirect rewrites its host.
                interceptors().add(HeaderInterceptor(AppContextHolder.context))
                // zero.backend is read only when the client is first built, so setting it later
                // does not change the cached client.
                backendRedirect()?.let { interceptors().add(it) }
            }.build()
            httpClient = client.build()
        }
        return httpClient!!
    }
}

/**
 * With the system property zero.backend (e.g. http://127.0.0.1:8080, the backend stand-in), every
 * request to a placeholder host (*.example, 203.0.113.10) goes there instead; without it, null.
 */
fun backendRedirect(): Interceptor? = System.getProperty("zero.backend")?.toHttpUrl()?.let { to ->
    Interceptor { chain ->
        val url = chain.request().url
        if (url.host.endsWith(".example") || url.host == "203.0.113.10") {
            chain.proceed(chain.request().newBuilder().url(url.newBuilder().scheme(to.scheme).host(to.host).port(to.port).build()).build())
        } else chain.proceed(chain.request())
    }
}
