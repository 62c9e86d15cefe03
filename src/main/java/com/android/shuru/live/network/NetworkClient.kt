package com.android.shuru.live.network

import com.android.shuru.live.util.httpClient
import com.android.shuru.live.util.initLogger
import com.android.shuru.live.util.log
import io.ktor.client.HttpClient
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.URLProtocol


class NetworkClient {

    // Shared HTTP client instance
    private val httpClient: HttpClient = httpClient {
        // Log every request and response through the platform logger
        install(Logging) {
            this.logger = object : Logger {
                override fun log(message: String) {
                    log("Network-Log", message)
                }
            }
            // ALL logs headers and bodies, including any token passed as a header or parameter.
            this.level = LogLevel.ALL
        }

        // Serialize bodies with the shared Json instance
        install(JsonFeature) {
            // Uses the same Json as toJson/toValue, so unknown response fields are ignored here
            // too.
            this.serializer = KotlinxSerializer(json)
        }
    }

    // Expose the HTTP client for use in functions
    fun getHttpClient() = httpClient

    // Constructor
    init {
        // Runs after the property initializers, so the client is built before the logger is set
        // up.
        initLogger()
    }

    // GET request
    suspend inline fun <reified T> get(paths: List<String>, headers: Map<String, String>? = null, queryParams: Map<String, String>? = null, host: String, port: Int?): Response<T> {
        // GET never sends a body.
        return request(host, port, paths, headers, queryParams, null, HttpMethod.Get)
    }

    // POST request
    suspend inline fun <reified T> post(host: String, port: Int? = null, paths: List<String>, body: Any?, headers: Map<String, String>? = null, queryParams: Map<String, String>? = null): Response<T> {
        return request(host, port, paths, headers, queryParams, body, HttpMethod.Post)
    }

    // General request handler
    suspend inline fun <reified T> request(host: String, port: Int?, components: List<String>, headers: Map<String, String>?, queryParams: Map<String, String>?, body: Any?, method: HttpMethod): Response<T> {
        // Any exception, from network failure to response parsing, becomes Response.Error instead
        // of propagating.
        return try {
            val client = getHttpClient()

            // Execute the request and read the response as T
            val response: T = client.request<T> {
                this.method = method
                url {
                    // HTTPS is fixed; callers supply only host, optional port and path segments.
                    protocol = URLProtocol.HTTPS
                    this.host = host
                    // Without a port, the protocol default of 443 applies.
                    port?.let { this.port = it } // Use the specified port if given
                    // Each component becomes an encoded path segment
                    path(components)
                }

                // Default headers first, then the caller's headers
                headers {
                    // Appended, not replaced: a caller header with the same name as a default is
                    // sent twice.
                    defaultHeader.forEach { append(it.key, it.value) }
                    headers?.forEach { append(it.key, it.value) }
                    // This expression's value is discarded; only the appends above affect the
                    // request.
                    defaultHeader
                }

                // Apply query params only if provided
                queryParams?.forEach { parameter(it.key, it.value) }

                // Only add the body if it's provided
                body?.let { this.body = it }
            }

            // Return successful response with data
            Response.Success(response)

        } catch (e: Exception) {
            // Return error in case of failure
            Response.Error(e)
        }
    }
}
