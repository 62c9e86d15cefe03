/*
 * Wraps one shared Json instance, which NetworkClient also uses, in reified encode and decode
 * helpers.
 */
package com.android.shuru.live.network

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

val json =
    Json {
        // Skips unknown input keys instead of failing.
        ignoreUnknownKeys = true
    }

inline fun <reified T> toJson(value: T): String = json.encodeToString(value)

/**
 * Throws on malformed JSON or missing required fields.
 */
inline fun <reified T> toValue(jsonString: String): T = json.decodeFromString(jsonString)
