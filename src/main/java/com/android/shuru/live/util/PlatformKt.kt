/*
 * Helpers for building an OkHttp-backed Ktor client, debug logging and random ids.
 */
@file:JvmName("PlatformKt")

package com.android.shuru.live.util

import android.util.Log
import app.network.backendRedirect
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import java.util.UUID
import java.util.concurrent.TimeUnit

fun httpClient(config: HttpClientConfig<*>.() -> Unit) = HttpClient(OkHttp) {
    // Non-2xx responses are returned to the caller instead of throwing.
    expectSuccess = false
    // Ktor redirect handling is off because OkHttp follows redirects itself below.
    followRedirects = false
    // Runs after the defaults above, so callers can override them.
    config()
    engine {
        config {
            followRedirects(true)
            // Limits the whole call, redirects included, to five seconds.
            callTimeout(5, TimeUnit.SECONDS)
            // Placeholder hosts go to the backend stand-in when zero.backend is set.
            backendRedirect()?.let { addInterceptor(it) }
        }
    }
}

fun log(tag : String,msg : String)  {
    Log.d(tag,msg)
}

/**
 * Each read produces a new UUID string.
 */
val randomId : String get() = UUID.randomUUID().toString()

fun initLogger() {}
