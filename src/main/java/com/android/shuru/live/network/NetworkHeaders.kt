/*
 * JvmName puts these top-level values in the NetworkClientKt JVM class.
 */
@file:JvmName("NetworkClientKt")

package com.android.shuru.live.network

/**
 * NetworkClient.request appends these before the caller's headers.
 */
val defaultHeader: Map<String, String> = mapOf(
    "Accept" to "text/html",
    "User-Agent" to "ktor client",
    "Content-Type" to "application/json",
    "platform" to "ANDROID"
)
